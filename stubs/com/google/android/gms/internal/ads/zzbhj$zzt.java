// Stand-in for a Google Mobile Ads event message (renamed zzbhj$zzt): section a (G, M), message part c (E, L), trailing text d (F); unset parts read as empty.
package com.google.android.gms.internal.ads;

public class zzbhj$zzt extends LiteMessage {
    public zzbhj$zza a;
    public zzbhj$zzm c;
    public String d;

    public zzbhj$zza G() {
        return a != null ? a : new zzbhj$zza();
    }

    public void M(zzbhj$zza value) {
        a = value;
    }

    public zzbhj$zzm E() {
        return c != null ? c : new zzbhj$zzm();
    }

    public void L(zzbhj$zzm value) {
        c = value;
    }

    public void F(String value) {
        d = value;
    }
}
