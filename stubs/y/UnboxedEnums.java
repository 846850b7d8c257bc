// Stand-in for R8's helpers of unboxed enums (in the renamed package y): a value is its ordinal + 1, 0 is null.
package y;

public final class UnboxedEnums {
    private UnboxedEnums() {}

    /** Whether two unboxed values are the same constant. */
    public static boolean same(int value, int other) {
        return value == other;
    }

    /** The ordinal of an unboxed value. */
    public static int ordinal(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }
}
