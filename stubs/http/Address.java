// Stand-in for OkHttp's Address: the server a call goes to.
package http;

import okhttp3.HttpUrl;

public final class Address {
    public final HttpUrl url;

    public Address(HttpUrl url) {
        this.url = url;
    }
}
