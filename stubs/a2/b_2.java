// Stand-in for OkHttp's Request.Builder (renamed a2.b_2, a class of several kinds; kind 9): b is the URL.
package a2;

public final class b_2 {
    public ij.HttpUrl b;

    public b_2(int kind) {
    }
}
