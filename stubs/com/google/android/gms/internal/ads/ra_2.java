// Stand-in for the transport runtime's event builder (renamed ra_2): adds metadata to an event.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class ra_2 {
    private final byte[] payload;
    private final HashMap<String, String> metadata;

    public ra_2(y4.h_2 event) {
        payload = event.a;
        metadata = new HashMap<>(event.b);
    }

    public ra_2 c(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public y4.h_2 f() {
        return new y4.h_2(payload, metadata);
    }
}
