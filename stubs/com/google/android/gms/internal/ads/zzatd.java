// Stand-in for Volley's Response (renamed zzatd): b is the cache entry it came from, if any.
package com.google.android.gms.internal.ads;

public class zzatd {
    public final Entry b;

    public zzatd(Entry b) {
        this.b = b;
    }

    /** Volley's Cache.Entry: e is the time (ms) until which it is fresh. */
    public static final class Entry {
        public final long e;

        public Entry(long e) {
            this.e = e;
        }
    }
}
