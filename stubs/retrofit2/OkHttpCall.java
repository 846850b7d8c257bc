// Stand-in for Retrofit's OkHttpCall: one GET through okhttp3, whose body a successful response converts; a coded backend host is opened where backend.url points (App.url).
package retrofit2;

import com.dranoto.App;

import java.io.IOException;

import okhttp3.OkHttpClient;

final class OkHttpCall<T> implements Call<T> {
    private final OkHttpClient client;
    private final String url;
    private final Converter converter;

    OkHttpCall(OkHttpClient client, String url, Converter converter) {
        this.client = client;
        this.url = url;
        this.converter = converter;
    }

    private okhttp3.Call newCall() {
        return client.newCall(new okhttp3.Request.Builder().url(App.url(url)).build());
    }

    @SuppressWarnings("unchecked")
    private Response<T> parse(okhttp3.Response raw) throws IOException {
        try (raw) {
            // A non-2xx body is closed unread, leaving body() null; Retrofit keeps it as errorBody
            // and skips conversion for 204 and 205.
            return new Response<>(raw.code(), raw.isSuccessful() ? (T) converter.convert(raw.body()) : null);
        }
    }

    @Override
    public Response<T> execute() throws IOException {
        return parse(newCall().execute());
    }

    @Override
    public void enqueue(Callback<T> callback) {
        newCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    response = parse(raw);
                } catch (Exception e) {
                    callback.onFailure(OkHttpCall.this, e);
                    return;
                }
                callback.onResponse(OkHttpCall.this, response);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(OkHttpCall.this, e);
            }
        });
    }
}
