// Stand-in for Kotlin's ListBuilder (renamed ci.c_2): b its length, c set once built (read-only).
package ci;

public final class c_2 {
    /** The empty built list. */
    public static final c_2 d = new c_2();
    public int b;
    public boolean c;

    static {
        d.c = true;
    }

    /** Throws once the list is built. */
    public void k() {
        if (c) throw new UnsupportedOperationException();
    }
}
