// Stand-in for Volley's Request (renamed zzasx): getCacheKey is its cache key, addMarker adds an event marker, setNetworkRequestCompleteListener sets the listener told when its network request completes.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class zzasx {
    private final String url;
    public final ArrayList<String> markers = new ArrayList<>();
    public zzfny listener;

    public zzasx(String url) {
        this.url = url;
    }

    public String getCacheKey() {
        // Always the URL; Volley prefixes the method for requests other than GET.
        return url;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public void setNetworkRequestCompleteListener(zzfny listener) {
        this.listener = listener;
    }
}
