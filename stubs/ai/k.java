// Stand-in for Kotlin's marker of a lazy value not computed yet (renamed ai.k).
package ai;

public final class k {
    public static final k a = new k();

    private k() {}
}
