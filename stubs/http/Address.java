// Stand-in for OkHttp's Address: the server a call goes to.
package http;

public final class Address {
    public final Url url;

    public Address(Url url) {
        this.url = url;
    }
}
