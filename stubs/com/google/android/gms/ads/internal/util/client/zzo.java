// Stand-in for Google Mobile Ads' client logger (renamed zzo): w logs a warning.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;
import com.google.android.gms.ads.internal.util.zze;

public final class zzo {
    public static void w(String message) {
        Log.w(zze.TAG, message);
    }
}
