// Stand-in for OkHttp's HttpUrl.Builder (renamed ij.v_2): parses through okhttp3.HttpUrl.
package ij;

public final class v_2 {
    private okhttp3.HttpUrl parsed;

    public v_2(int kind) {
    }

    /** Parses input, relative to base when base is given. */
    public v_2 e(HttpUrl base, String input) {
        parsed = base == null ? okhttp3.HttpUrl.get(input) : base.url.resolve(input);
        if (parsed == null) throw new IllegalArgumentException("Invalid URL: " + input);
        return this;
    }

    public HttpUrl b() {
        return new HttpUrl(parsed);
    }
}
