// Stand-in for OkHttp's logging interceptor (renamed yj): level 0 none, 1 basic, 2 headers, 3 body.
package yj;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor.Level;

public final class HttpLoggingInterceptor implements Interceptor {
    public int level;

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.logging.HttpLoggingInterceptor real =
                new okhttp3.logging.HttpLoggingInterceptor(message -> Log.i("OkHttp", message));
        real.setLevel(Level.values()[level]);
        return real.intercept(chain);
    }
}
