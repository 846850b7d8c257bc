// Stand-in for the transport runtime's transport context builder (renamed).
package ja;

public final class h_2 {
    public String b;
    public byte[] c;
    public v4.d_2 d;

    public h_2 C(String backendName) {
        b = backendName;
        return this;
    }

    public y4.i_2 j() {
        return new y4.i_2(b, c, d);
    }
}
