// Stand-in for OkHttp's RealCall (renamed mj.p_2): runs the request on the client's okhttp3 client.
package mj;

import java.io.IOException;

public final class p_2 {
    private final okhttp3.Call call;

    public p_2(ij.OkHttpClient client, ij.e0_2 request) {
        call = client.client.newCall(request.a);
    }

    /** Executes the call. */
    public Response d() throws IOException {
        return new Response(new ij.m0_2(call.execute().body()));
    }

    /** Stand-in for OkHttp's Response (the first commit doesn't write its renamed name): g is the body. */
    public static final class Response {
        public final ij.m0_2 g;

        Response(ij.m0_2 g) {
            this.g = g;
        }
    }
}
