// Stand-in for Retrofit's BuiltInConverters: raw bodies, Void and Kotlin Unit.
package retrofit2;

import java.lang.reflect.Type;

public final class BuiltInConverters extends Converter.Factory {
    public boolean checkForKotlinUnit;

    @Override
    public Converter responseBodyConverter(Type type, Retrofit retrofit) {
        if (type == okhttp3.ResponseBody.class) {
            // The whole body is always buffered, whereas Retrofit streams it for @Streaming
            // methods.
            return body -> okhttp3.ResponseBody.create(body.bytes(), body.contentType());
        }
        if (type == Void.class || checkForKotlinUnit && type == kotlin.Unit.class) {
            return body -> {
                body.close();
                return type == Void.class ? null : kotlin.Unit.INSTANCE;
            };
        }
        return null;
    }
}
