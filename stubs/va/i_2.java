// Stand-in for Firebase's library version extractor (renamed): a picks the platform value.
package va;

public final class i_2 {
    public final int a;

    public i_2(int a) {
        this.a = a;
    }
}
