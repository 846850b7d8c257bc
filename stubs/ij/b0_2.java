// Stand-in for OkHttp's OkHttpClient.Builder (renamed ij.b0_2): c holds the interceptors.
package ij;

import java.util.ArrayList;

public final class b0_2 {
    public final ArrayList<okhttp3.Interceptor> c = new ArrayList<>();
}
