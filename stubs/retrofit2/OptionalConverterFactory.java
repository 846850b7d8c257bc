// Stand-in for Retrofit's OptionalConverterFactory: Optional<T> bodies.
package retrofit2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter responseBodyConverter(Type type, Retrofit retrofit) {
        if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != Optional.class) {
            return null;
        }
        // Takes the type argument as it is; Retrofit uses its upper bound, so wildcard arguments
        // differ.
        Converter inner = retrofit.responseBodyConverter(((ParameterizedType) type).getActualTypeArguments()[0]);
        return body -> Optional.ofNullable(inner.convert(body));
    }
}
