// Stand-in for Guava's ImmutableList.Builder (renamed zzgvw): c adds, f builds.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class zzgvw {
    private final ArrayList<Object> items = new ArrayList<>();

    public zzgvw c(Object item) {
        items.add(item);
        return this;
    }

    public br f() {
        return new br(items.toArray());
    }
}
