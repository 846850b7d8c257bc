// Stand-in for the transport runtime's EventInternal and its Builder: its payload and metadata.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    /**
     * Holds only payload and metadata; the runtime's EventInternal also carries the transport name
     * and event and uptime times.
     */
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventInternal(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    /** A builder holding this event. */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /** Adds metadata to an event. */
    public static final class Builder {
        private final byte[] payload;
        private final HashMap<String, String> metadata;

        public Builder(EventInternal event) {
            payload = event.payload;
            metadata = new HashMap<>(event.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(payload, metadata);
        }
    }
}
