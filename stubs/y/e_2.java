// Stand-in for R8's helpers of unboxed enums (renamed y.e_2): a value is its ordinal + 1, 0 is null.
package y;

public final class e_2 {
    private e_2() {}

    /** Whether two unboxed values are the same constant. */
    public static boolean a(int value, int other) {
        return value == other;
    }

    /** The ordinal of an unboxed value. */
    public static int d(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }
}
