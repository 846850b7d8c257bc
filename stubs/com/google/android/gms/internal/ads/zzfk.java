// Stand-in for the ads player's Util (renamed zzfk): a is the SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class zzfk {
    public static final int a = Build.VERSION.SDK_INT;
}
