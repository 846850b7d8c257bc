// Stand-in for Retrofit's Gson converter (renamed package jk): parses bodies with Gson.
package jk;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import ik.Converter;
import ik.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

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
