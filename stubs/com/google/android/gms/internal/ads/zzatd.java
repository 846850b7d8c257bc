// Stand-in for Volley's Response (renamed zzatd): cacheEntry is the cache entry it came from, if any.
package com.google.android.gms.internal.ads;

public class zzatd {
    public final Entry cacheEntry;

    public zzatd(Entry cacheEntry) {
        this.cacheEntry = cacheEntry;
    }

    /** Volley's Cache.Entry: ttl is the time (ms) until which it is fresh. */
    public static final class Entry {
        public final long ttl;

        public Entry(long ttl) {
            this.ttl = ttl;
        }
    }
}
