// Stand-in for OkHttp's Request (renamed ij.e0_2): a GET of the builder's URL as an okhttp3.Request.
package ij;

public final class e0_2 {
    public final okhttp3.Request a;

    public e0_2(a2.b_2 builder) {
        a = new okhttp3.Request.Builder().url(builder.b.url).build();
    }
}
