// Stand-in for an AndroidX listener interface (renamed t0.y0_2) with two callbacks.
package t0;

public interface y0_2 {
    void a();

    void b();
}
