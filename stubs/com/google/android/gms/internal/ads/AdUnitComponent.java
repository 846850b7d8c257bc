// Stand-in for the Google Mobile Ads component a builder makes (renamed ta_2) from its parent, context, ad unit and ad size.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzr;

public final class AdUnitComponent {
    public final AdsComponent parent;
    public final Context context;
    public final String adUnitId;
    public final zzr adSize;

    public AdUnitComponent(AdsComponent parent, Context context, String adUnitId, zzr adSize) {
        this.parent = parent;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }
}
