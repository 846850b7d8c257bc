// Stand-in for Volley's Request (renamed zzasx): e is its cache key, a adds an event marker, m sets the listener told when its network request completes.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class zzasx {
    private final String url;
    public final ArrayList<String> markers = new ArrayList<>();
    public zzfny listener;

    public zzasx(String url) {
        this.url = url;
    }

    public String e() {
        return url;
    }

    public void a(String marker) {
        markers.add(marker);
    }

    public void m(zzfny listener) {
        this.listener = listener;
    }
}
