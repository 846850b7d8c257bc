// Stand-in for the builder of zzbhj$zzt (renamed zzbhj$zzt$zza).
package com.google.android.gms.internal.ads;

public final class zzbhj$zzt$zza extends LiteBuilder<zzbhj$zzt> {
    public zzbhj$zzt$zza(zzbhj$zzt b) {
        super(b);
    }
}
