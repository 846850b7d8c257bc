// Stand-in for protobuf-lite's message builder base: b is the message built, n copies it before a change once it was shared, p builds it.
package com.google.android.gms.internal.ads;

public class LiteBuilder<M extends LiteMessage> {
    public M b;
    private boolean shared = true;

    LiteBuilder(M b) {
        this.b = b;
    }

    @SuppressWarnings("unchecked")
    public void n() {
        if (shared) {
            b = (M) b.copy();
            shared = false;
        }
    }

    public M p() {
        shared = true;
        return b;
    }
}
