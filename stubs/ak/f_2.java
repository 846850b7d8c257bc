// Stand-in for a zip reader's end of central directory record (renamed ak.f_2): directory offset a, size b.
package ak;

public final class f_2 {
    public long a;
    public long b;
}
