// Stand-in for a Google Mobile Ads event's section message (renamed zzbhj$zza): F sets its value a.
package com.google.android.gms.internal.ads;

public class zzbhj$zza extends LiteMessage {
    public zzbhj$zza$zza a;

    public void F(zzbhj$zza$zza value) {
        a = value;
    }

    public zzbhj$zza$zzb x() {
        return new zzbhj$zza$zzb(this);
    }
}
