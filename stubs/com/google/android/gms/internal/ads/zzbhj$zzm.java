// Stand-in for a Google Mobile Ads event's message part (renamed zzbhj$zzm): F sets its text a, G its detail c.
package com.google.android.gms.internal.ads;

public class zzbhj$zzm extends LiteMessage {
    public String a;
    public zzbhj$zzar c;

    public void F(String value) {
        a = value;
    }

    public void G(zzbhj$zzar value) {
        c = value;
    }

    public zzbhj$zzm$zza x() {
        return new zzbhj$zzm$zza(this);
    }
}
