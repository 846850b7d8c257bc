// Stand-in for Dagger's Preconditions (renamed zzimq): checkBuilderRequirement checks a builder's value is set.
package com.google.android.gms.internal.ads;

public final class zzimq {
    public static <T> void checkBuilderRequirement(Class<T> type, T value) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
