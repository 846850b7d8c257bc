// Stand-in for AndroidX Lifecycle's ViewModel: clear() clears it.
package androidx.lifecycle;

public class ViewModel {
    public boolean cleared;

    public void clear() {
        // Only sets the flag here; AndroidX's clear also calls onCleared.
        cleared = true;
    }
}
