// Stand-in for Retrofit's Gson converter: parses bodies with Gson.
package retrofit2.converter.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    /**
     * Public here; Retrofit hides the constructor behind create(gson).
     */
    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter responseBodyConverter(Type type, Retrofit retrofit) {
        return body -> {
            try (body) {
                return gson.fromJson(body.charStream(), type);
            }
        };
    }
}
