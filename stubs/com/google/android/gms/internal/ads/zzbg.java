// Stand-in for the ads player's track group (renamed zzbg): its length and formats.
package com.google.android.gms.internal.ads;

public final class zzbg {
    public final int length;
    public final Format[] formats;

    public zzbg(Format... formats) {
        this.formats = formats;
        length = formats.length;
    }

    /** A track's format: width and height, -1 when unknown. */
    public static final class Format {
        public final int width;
        public final int height;

        public Format(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
