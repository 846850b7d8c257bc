// Stand-in for AndroidX Lifecycle's OnRequeryFactory (renamed k0_2); the first commit calls none of its members.
package androidx.lifecycle;

public interface k0_2 {
}
