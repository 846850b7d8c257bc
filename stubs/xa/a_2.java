// Stand-in for Firebase's library version (renamed): a name and its version.
package xa;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
