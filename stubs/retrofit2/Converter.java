// Stand-in for Retrofit's Converter: turns a response body into a value.
package retrofit2;

import java.io.IOException;
import java.lang.reflect.Type;

public interface Converter {
    Object convert(okhttp3.ResponseBody body) throws IOException;

    /**
     * Response body converters only; Retrofit's Factory also makes request body and string
     * converters.
     */
    abstract class Factory {
        /** A converter for type, or null when this factory doesn't handle it. */
        public abstract Converter responseBodyConverter(Type type, Retrofit retrofit);
    }
}
