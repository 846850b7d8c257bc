// Stand-in for Google Mobile Ads' utility class (renamed zze): b is the log tag.
package com.google.android.gms.ads.internal.util;

public final class zze {
    public static final String b = "Ads";
}
