// Stand-in for the transport runtime's TransportContext and its Builder: backend name, extras, priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String backendName;
        public byte[] extras;
        public Priority priority;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        /**
         * No required-field check here, so a null backend name or priority is built as is, where
         * the runtime's builder throws.
         */
        public TransportContext build() {
            return new TransportContext(backendName, extras, priority);
        }
    }
}
