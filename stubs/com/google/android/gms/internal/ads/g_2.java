// Stand-in for the ads player's video track info (renamed g_2): renderer a, group b, track c, parameters d, support e, language f, g whether it is within the pixel limit.
package com.google.android.gms.internal.ads;

public final class g_2 {
    public final int a;
    public final zzbg b;
    public final int c;
    public final zzaae d;
    public final int e;
    public final String f;
    public final boolean g;

    public g_2(int a, zzbg b, int c, zzaae d, int e, String f, boolean g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
