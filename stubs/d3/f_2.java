// Stand-in for OkHttp's header checks (renamed d3.f_2): hands on to okhttp3.Headers.Builder.
package d3;

import okhttp3.Headers;

public final class f_2 {
    private f_2() {}

    /** Throws IllegalArgumentException when name is no valid header name. */
    public static void r(String name) {
        new Headers.Builder().add(name, "");
    }

    /** Throws IllegalArgumentException when value is no valid value of header name. */
    public static void s(String value, String name) {
        new Headers.Builder().add(name, value);
    }
}
