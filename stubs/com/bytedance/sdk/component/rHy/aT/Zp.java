// Stand-in for Pangle's response body (renamed Zp), over an okhttp3 body.
package com.bytedance.sdk.component.rHy.aT;

import java.io.Closeable;
import java.io.InputStream;
import okhttp3.ResponseBody;

public class Zp implements Closeable {
    private final ResponseBody body;

    Zp(ResponseBody body) {
        this.body = body;
    }

    /** The length, -1 when unknown. */
    public long contentLength() {
        return body.contentLength();
    }

    public InputStream byteStream() {
        return body.byteStream();
    }

    @Override
    public void close() {
        body.close();
    }
}
