// Stand-in for Firebase's component (renamed): f is its factory.
package ca;

public final class c_2 {
    public final f_2 f;

    public c_2(f_2 f) {
        this.f = f;
    }
}
