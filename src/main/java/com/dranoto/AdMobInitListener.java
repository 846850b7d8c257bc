/*
 * Receives the Mobile Ads initialization-complete callback and ignores the status it is given, so
 * finishing initialization starts no further work.
 */
package com.dranoto;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    /**
     * Called when Mobile Ads initialization is complete.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
