// Stand-in for the unboxed-enum helper: an enum kept as an int, 0 standing for null.
package enums;

public final class IntEnums {
    public static int ordinal(int value) {
        return value - 1;
    }
}
