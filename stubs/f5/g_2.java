// Stand-in for the transport runtime's event metadata row (renamed): a name and a value.
package f5;

public final class g_2 {
    public final String a;
    public final String b;

    public g_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
