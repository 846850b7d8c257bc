/*
 * Records the outcome of a rewarded ad load in App.admobRewardedAd, the single slot the App
 * instance keeps for this ad type, and writes the error text to the debug log; nothing is retried
 * here.
 */
package com.dranoto;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Failure clears App.admobRewardedAd, and success replaces it.
 */
public final class AdMobRewardedCallback extends RewardedAdLoadCallback {
    public final App app;

    public AdMobRewardedCallback(App app) {
        this.app = app;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ABMOB REWARDED", loadAdError.toString());
        app.admobRewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        app.admobRewardedAd = ad;
        Log.d("ABMOB REWARDED", "Ad was loaded.");

    }
}
