/*
 * Publishes each interstitial load result into the shared App instance, so App.interstitialAd
 * holds either the latest ad that loaded or null after the most recent failure; load errors are
 * only logged.
 */
package com.dranoto;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Failure clears App.interstitialAd so an earlier ad is not kept.
 */
public final class AdMobInterstitialCallback extends InterstitialAdLoadCallback {
    public final App app;

    public AdMobInterstitialCallback(App app) {
        this.app = app;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ADMOB INTERSTICIAL", loadAdError.toString());

        app.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Success overwrites any ad already held, so only the newest one is kept.
        app.interstitialAd = ad;
        Log.i("ADMOB INTERSTICIAL", "onAdLoaded");

    }
}
