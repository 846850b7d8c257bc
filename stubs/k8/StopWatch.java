// Stand-in for ExoMedia's StopWatch, merged into a kind-numbered class (renamed k8; kind 26).
package k8;

public final class StopWatch {
    public final int kind;

    public StopWatch(int kind) {
        this.kind = kind;
    }
}
