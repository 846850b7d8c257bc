// Stand-in for a Google Mobile Ads event (named by use; obfuscated in the library): kind 5 hands a failure message to a listener.
package com.google.android.gms.internal.ads;

import java.util.function.Consumer;

public final class FailureEvent implements Consumer<Object> {
    private final String message;
    public final int kind;

    public FailureEvent(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((zzdlb.Listener) listener).onFailure(message);
    }
}
