// Stand-in for Guava's RegularImmutableList (renamed zzgvz): b is the empty list.
package com.google.android.gms.internal.ads;

public final class zzgvz {
    public static final gq b = new br(new Object[0]);
}
