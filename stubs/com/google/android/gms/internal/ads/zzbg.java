// Stand-in for the ads player's track group (renamed zzbg): a tracks, formats d.
package com.google.android.gms.internal.ads;

public final class zzbg {
    public final int a;
    public final Format[] d;

    public zzbg(Format... d) {
        this.d = d;
        a = d.length;
    }

    /** A track's format: width v and height w, -1 when unknown. */
    public static final class Format {
        public final int v;
        public final int w;

        public Format(int v, int w) {
            this.v = v;
            this.w = w;
        }
    }
}
