// Stand-in for the builder of zzbhj$zza (renamed zzbhj$zza$zzb).
package com.google.android.gms.internal.ads;

public final class zzbhj$zza$zzb extends LiteBuilder<zzbhj$zza> {
    zzbhj$zza$zzb(zzbhj$zza b) {
        super(b);
    }
}
