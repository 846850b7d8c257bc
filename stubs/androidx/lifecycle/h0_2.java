// Stand-in for AndroidX Lifecycle's ViewModelProvider (renamed h0_2): e is the extras key of the model's key.
package androidx.lifecycle;

public final class h0_2 {
    public static final Object e = new Object();
}
