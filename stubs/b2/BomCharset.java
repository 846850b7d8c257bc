// Stand-in for jsoup's BomCharset (in the renamed package b2): the charset of a byte order mark, offset whether to skip its char.
package b2;

public final class BomCharset {
    public final String charset;
    public final boolean offset;

    public BomCharset(String charset, boolean offset) {
        this.charset = charset;
        this.offset = offset;
    }
}
