// Stand-in for Retrofit's CallAdapter.Factory (renamed ik.d_2).
package ik;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class d_2 {
    /** Adapts a call to returnType, or returns null when this factory doesn't handle the type. */
    public abstract Adapter get(Type returnType);

    /** The type argument of returnType when its raw type is raw, else null. */
    static Type responseType(Type returnType, Class<?> raw) {
        return returnType instanceof ParameterizedType && ((ParameterizedType) returnType).getRawType() == raw
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : null;
    }

    public interface Adapter {
        Type responseType();

        Object adapt(Call<?> call);
    }
}
