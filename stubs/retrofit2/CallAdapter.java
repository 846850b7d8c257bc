// Stand-in for Retrofit's CallAdapter: adapts a call to a service method's return type.
package retrofit2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CallAdapter {
    Type responseType();

    Object adapt(Call<?> call);

    abstract class Factory {
        /** Adapts a call to returnType, or returns null when this factory doesn't handle the type. */
        public abstract CallAdapter get(Type returnType);

        /** The type argument of returnType when its raw type is raw, else null. */
        static Type responseType(Type returnType, Class<?> raw) {
            // A wildcard argument comes back as it is; Retrofit's own helper takes its upper
            // bound.
            return returnType instanceof ParameterizedType && ((ParameterizedType) returnType).getRawType() == raw
                    ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : null;
        }
    }
}
