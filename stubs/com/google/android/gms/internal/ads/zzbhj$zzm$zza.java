// Stand-in for the builder of zzbhj$zzm (renamed zzbhj$zzm$zza).
package com.google.android.gms.internal.ads;

public final class zzbhj$zzm$zza extends LiteBuilder<zzbhj$zzm> {
    zzbhj$zzm$zza(zzbhj$zzm b) {
        super(b);
    }
}
