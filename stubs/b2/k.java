// Stand-in for jsoup's BomCharset (renamed b2.k): charset a of a byte order mark, b whether to skip its char.
package b2;

public final class k {
    public final String a;
    public final boolean b;

    public k(String a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
