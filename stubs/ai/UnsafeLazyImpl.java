// Stand-in for Kotlin's UnsafeLazyImpl (in the renamed package ai): a lazy value without locking.
package ai;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class UnsafeLazyImpl implements Lazy<Object> {
    /** The initializer, dropped once it has run. */
    public Function0<Object> initializer;
    /** The value, UninitializedValue.INSTANCE until computed. */
    public Object value;

    @Override
    public Object getValue() {
        if (value == UninitializedValue.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != UninitializedValue.INSTANCE;
    }
}
