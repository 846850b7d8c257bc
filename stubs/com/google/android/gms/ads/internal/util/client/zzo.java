// Stand-in for Google Mobile Ads' client logger (renamed zzo): f logs a warning.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;
import com.google.android.gms.ads.internal.util.zze;

public final class zzo {
    public static void f(String message) {
        Log.w(zze.b, message);
    }
}
