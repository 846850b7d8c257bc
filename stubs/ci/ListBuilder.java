// Stand-in for Kotlin's ListBuilder (in the renamed package ci): its length, and read-only once built.
package ci;

public final class ListBuilder {
    /** The empty built list. */
    public static final ListBuilder EMPTY = new ListBuilder();
    public int length;
    public boolean isReadOnly;

    static {
        EMPTY.isReadOnly = true;
    }

    /** Throws once the list is built. */
    public void checkIsMutable() {
        if (isReadOnly) throw new UnsupportedOperationException();
    }
}
