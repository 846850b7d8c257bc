// Stand-in for ExoPlayer's growable long array inside Google Mobile Ads (named by use; LongArray in ExoPlayer).
package com.google.android.gms.internal.ads;

public final class GrowableLongArray {
    public int size;
    public long[] values;

    public GrowableLongArray(int capacity) {
        values = new long[capacity];
    }
}
