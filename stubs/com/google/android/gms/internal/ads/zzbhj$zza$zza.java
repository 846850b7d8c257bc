// Stand-in for a Google Mobile Ads event's section value (renamed zzbhj$zza$zza).
package com.google.android.gms.internal.ads;

public class zzbhj$zza$zza {
}
