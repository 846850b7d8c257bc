// Stand-in for AndroidX Lifecycle's ViewModel (renamed m0_2): a() clears it.
package androidx.lifecycle;

public class m0_2 {
    public boolean cleared;

    public void a() {
        cleared = true;
    }
}
