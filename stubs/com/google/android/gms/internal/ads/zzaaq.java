// Stand-in for the ads player's track selector (renamed zzaaq): k is its format ordering.
package com.google.android.gms.internal.ads;

public final class zzaaq {
    public static final bq k = new bq();
}
