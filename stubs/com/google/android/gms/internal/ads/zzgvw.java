// Stand-in for Guava's ImmutableList.Builder (renamed zzgvw): add adds, build builds.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class zzgvw {
    private final ArrayList<Object> items = new ArrayList<>();

    public zzgvw add(Object item) {
        // Accepts null, unlike Guava's builder, which throws NullPointerException.
        items.add(item);
        return this;
    }

    public ImmutableList build() {
        return new ImmutableList(items.toArray());
    }
}
