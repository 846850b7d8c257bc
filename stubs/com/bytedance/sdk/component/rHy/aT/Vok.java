// Stand-in for Pangle's network response (renamed Vok), over an okhttp3 response.
package com.bytedance.sdk.component.rHy.aT;

import java.io.Closeable;
import okhttp3.Response;

public class Vok implements Closeable {
    private final Response response;

    public Vok(Response response) {
        this.response = response;
    }

    /** Whether the code is 2xx. */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /** The body, or null. */
    public Zp body() {
        return response.body() == null ? null : new Zp(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
