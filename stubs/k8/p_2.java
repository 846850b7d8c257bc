// Stand-in for ExoMedia's stop watch, merged into a kind-numbered class (renamed k8.p_2; kind 26).
package k8;

public final class p_2 {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
