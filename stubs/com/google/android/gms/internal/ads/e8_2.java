// Stand-in for a Google Mobile Ads event (renamed e8_2): kind 5 hands a failure message to a listener.
package com.google.android.gms.internal.ads;

import java.util.function.Consumer;

public final class e8_2 implements Consumer<Object> {
    private final String message;
    public final int kind;

    public e8_2(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((zzdlb.Listener) listener).onFailure(message);
    }
}
