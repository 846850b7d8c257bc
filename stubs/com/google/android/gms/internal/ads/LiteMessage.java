// Stand-in for protobuf-lite's message base, as Google Mobile Ads' messages use it.
package com.google.android.gms.internal.ads;

public abstract class LiteMessage implements Cloneable {
    LiteMessage copy() {
        try {
            return (LiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
