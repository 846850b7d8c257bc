// Stand-in for OkHttp's HttpUrl: a URL's host and port, parsed by okhttp3.
package http;

import okhttp3.HttpUrl;

public final class Url {
    public final String host;
    public final int port;

    public Url(String url) {
        HttpUrl u = HttpUrl.get(url);
        host = u.host();
        port = u.port();
    }
}
