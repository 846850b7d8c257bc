// Stand-in for OkHttp's ResponseBody (renamed ij.m0_2): wraps okhttp3.ResponseBody.
package ij;

import java.io.Closeable;
import java.io.InputStream;

public final class m0_2 implements Closeable {
    private final okhttp3.ResponseBody body;

    public m0_2(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public Source d() {
        return new Source(body.source());
    }

    @Override
    public void close() {
        body.close();
    }

    /** Stand-in for Okio's BufferedSource (the first commit doesn't write its renamed name). */
    public static final class Source {
        private final okio.BufferedSource source;

        Source(okio.BufferedSource source) {
            this.source = source;
        }

        public InputStream X() {
            return source.inputStream();
        }
    }
}
