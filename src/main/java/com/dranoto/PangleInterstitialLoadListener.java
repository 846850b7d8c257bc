/*
 * Stores each loaded Pangle interstitial in App.pangleInterstitialAd and replaces any earlier one.
 * A load error only logs its message and leaves the stored ad in place, unlike the AdMob callback,
 * which clears its slot.
 */
package com.dranoto;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final App app;

    public PangleInterstitialLoadListener(App app) {
        this.app = app;
    }

    @Override
    public void onError(int i, String s) {
        Log.e("PANGLE 1", "" + s);
    }

    @Override
    public void onAdLoaded(PAGInterstitialAd ad) {
        app.pangleInterstitialAd = ad;

    }
}
