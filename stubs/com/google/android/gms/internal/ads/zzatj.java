// Stand-in for Volley's VolleyLog (renamed zzatj): DEBUG is whether to log; d, v, e log at debug, verbose and error.
package com.google.android.gms.internal.ads;

import android.util.Log;
import java.util.Locale;

public final class zzatj {
    public static boolean DEBUG = Log.isLoggable("Volley", Log.VERBOSE);

    public static void d(String format, Object... args) {
        // Logs the bare message; Volley's VolleyLog adds the thread and caller.
        Log.d("Volley", String.format(Locale.US, format, args));
    }

    public static void v(String format, Object... args) {
        Log.v("Volley", String.format(Locale.US, format, args));
    }

    public static void e(String format, Object... args) {
        Log.e("Volley", String.format(Locale.US, format, args));
    }
}
