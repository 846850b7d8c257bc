// Stand-in for a shared helper class of Google Play services (renamed z0_2).
package com.google.android.gms.internal.measurement;

public final class z0_2 {
    private z0_2() {}

    /** Checks an unboxed enum value, where 0 stands for null. */
    public static void notNull(int value, String message) {
        if (value == 0) throw new IllegalArgumentException(message);
    }

    /** The name of an unboxed exporter mode (1 logging, 2 HTTP, 3 gRPC), else "null". */
    public static String C(int mode) {
        return mode == 1 ? "LOGGING" : mode == 2 ? "HTTP" : mode == 3 ? "GRPC" : "null";
    }
}
