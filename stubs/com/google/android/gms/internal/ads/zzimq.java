// Stand-in for Dagger's Preconditions (renamed zzimq): b checks a builder's value is set.
package com.google.android.gms.internal.ads;

public final class zzimq {
    public static <T> void b(Class<T> type, T value) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
