// Stand-in for Volley's VolleyLog (renamed zzatj): a is whether to log; a, b, c log at debug, verbose and error.
package com.google.android.gms.internal.ads;

import android.util.Log;
import java.util.Locale;

public final class zzatj {
    public static boolean a = Log.isLoggable("Volley", Log.VERBOSE);

    public static void a(String format, Object... args) {
        Log.d("Volley", String.format(Locale.US, format, args));
    }

    public static void b(String format, Object... args) {
        Log.v("Volley", String.format(Locale.US, format, args));
    }

    public static void c(String format, Object... args) {
        Log.e("Volley", String.format(Locale.US, format, args));
    }
}
