// Stand-in for the Google Mobile Ads component a builder makes (renamed ta_2) from its parent, context, ad unit and ad size.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzr;

public final class ta_2 {
    public final ha_2 a;
    public final Context b;
    public final String c;
    public final zzr d;

    public ta_2(ha_2 a, Context b, String c, zzr d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
