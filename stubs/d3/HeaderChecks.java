// Stand-in for OkHttp's header checks (in the renamed package d3): hands on to okhttp3.Headers.Builder.
package d3;

import okhttp3.Headers;

public final class HeaderChecks {
    private HeaderChecks() {}

    /** Throws IllegalArgumentException when name is no valid header name. */
    public static void checkName(String name) {
        new Headers.Builder().add(name, "");
    }

    /** Throws IllegalArgumentException when value is no valid value of header name. */
    public static void checkValue(String value, String name) {
        new Headers.Builder().add(name, value);
    }
}
