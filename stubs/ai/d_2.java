// Stand-in for Kotlin's Lazy (renamed ai.d_2).
package ai;

public interface d_2 {
    /** The value, computed on first use. */
    Object getValue();
}
