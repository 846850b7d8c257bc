// Stand-in for Google Mobile Ads' utility class (renamed zze): TAG is the log tag.
package com.google.android.gms.ads.internal.util;

public final class zze {
    public static final String TAG = "Ads";
}
