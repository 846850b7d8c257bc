// Stand-in for a Kotlin runtime string helper (renamed h_2).
package kotlin.jvm.internal;

public final class h_2 {
    /** The prefix followed by the number. */
    public static String g(int value, String prefix) {
        return prefix + value;
    }
}
