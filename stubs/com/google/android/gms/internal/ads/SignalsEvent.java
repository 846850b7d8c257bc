// Stand-in for a Google Mobile Ads event (named by use; obfuscated in the library): kind 29 hands the signals to a listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import java.util.function.Consumer;

public final class SignalsEvent implements Consumer<Object> {
    private final zzbc signals;
    public final int kind;

    public SignalsEvent(zzbc signals, int kind) {
        this.signals = signals;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((zzdlb.Listener) listener).onSignals(signals);
    }
}
