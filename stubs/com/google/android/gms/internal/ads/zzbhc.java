// Stand-in for Google Mobile Ads' event modifier (renamed zzbhc): l fills the event's builder.
package com.google.android.gms.internal.ads;

public interface zzbhc {
    void l(zzbhj$zzt$zza builder);
}
