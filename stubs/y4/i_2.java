// Stand-in for the transport runtime's transport context (renamed): backend name, extras, priority.
package y4;

public final class i_2 {
    public final String a;
    public final byte[] b;
    public final v4.d_2 c;

    public i_2(String a, byte[] b, v4.d_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static ja.h_2 a() {
        return new ja.h_2();
    }
}
