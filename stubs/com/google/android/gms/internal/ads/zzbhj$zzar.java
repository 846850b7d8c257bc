// Stand-in for a Google Mobile Ads event's detail message (renamed zzbhj$zzar).
package com.google.android.gms.internal.ads;

public class zzbhj$zzar {
}
