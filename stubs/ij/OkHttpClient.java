// Stand-in for OkHttp's OkHttpClient (renamed package ij): hands the calls to okhttp3.
package ij;

import com.dranoto.App;

public final class OkHttpClient {
    public final okhttp3.OkHttpClient client;

    public OkHttpClient(b0_2 builder) {
        okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();
        real.interceptors().addAll(builder.c);
        client = real.build();
    }

    /** A GET of url; a coded backend host is opened where backend.url points (App.url). */
    public okhttp3.Call newCall(String url) {
        return client.newCall(new okhttp3.Request.Builder().url(App.url(url)).build());
    }
}
