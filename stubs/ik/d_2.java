// Stand-in for Retrofit's CallAdapter.Factory (renamed ik.d_2).
package ik;

import java.lang.reflect.Type;

public abstract class d_2 {
    /** Adapts a call to returnType, or returns null when this factory doesn't handle the type. */
    public abstract Adapter get(Type returnType);

    public interface Adapter {
        Type responseType();

        Object adapt(Call<?> call);
    }
}
