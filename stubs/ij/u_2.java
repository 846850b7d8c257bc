// Stand-in for OkHttp's Headers (renamed ij.u_2): wraps okhttp3.Headers.
package ij;

public final class u_2 {
    public final okhttp3.Headers headers;

    /** Names and values, alternating. */
    public u_2(String[] namesAndValues) {
        headers = okhttp3.Headers.of(namesAndValues);
    }
}
