// Stand-in for AndroidX Lifecycle's ViewModelProvider: VIEW_MODEL_KEY keys the model's key in the extras, and its Factory comes in three forms (Kotlin class and extras, Java class and extras, Java class).
package androidx.lifecycle;

import extras.Extras;
import kotlin.jvm.internal.ClassReference;

public final class ViewModelProvider {
    public static final Object VIEW_MODEL_KEY = new Object();

    /**
     * All three methods are abstract here, whereas AndroidX gives its Factory methods default
     * bodies.
     */
    public interface Factory {
        ViewModel create(ClassReference modelClass, Extras extras);

        ViewModel createJava(Class<?> modelClass, Extras extras);

        ViewModel createJavaWithoutExtras(Class<?> modelClass);
    }

    public interface OnRequeryFactory {
    }
}
