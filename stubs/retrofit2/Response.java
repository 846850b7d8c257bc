// Stand-in for Retrofit's Response: the status code and, on success, the body.
package retrofit2;

public final class Response<T> {
    private final int code;
    private final T body;

    /**
     * Public here; Retrofit makes responses only through success and error.
     */
    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }
}
