// Stand-in for Google Mobile Ads' set of ad-signal listeners (renamed zzdlb).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import java.util.Set;

public class zzdlb extends zzdid {
    public interface Listener {
        void onSignals(zzbc signals);

        void onFailure(String message);
    }

    public zzdlb(Set<Object> listeners) {
        super(listeners);
    }
}
