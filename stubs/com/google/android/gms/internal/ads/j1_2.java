// Stand-in for ExoPlayer's growable long array inside Google Mobile Ads (renamed j1_2).
package com.google.android.gms.internal.ads;

public final class j1_2 {
    public int size;
    public long[] values;

    public j1_2(int capacity) {
        values = new long[capacity];
    }
}
