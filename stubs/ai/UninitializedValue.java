// Stand-in for Kotlin's marker of a lazy value not computed yet, UNINITIALIZED_VALUE (in the renamed package ai).
package ai;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {}
}
