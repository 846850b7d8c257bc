/*
 * Publishes each loaded Pangle rewarded ad into App.pangleRewardedAd, overwriting the previous
 * one, and logs it. On error it logs the message and keeps whatever ad was stored before, whereas
 * the AdMob rewarded callback nulls its slot on failure.
 */
package com.dranoto;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

public final class PangleRewardedLoadListener implements PAGRewardedAdLoadListener {
    public final App app;

    public PangleRewardedLoadListener(App app) {
        this.app = app;
    }

    @Override
    public void onError(int i, String s) {
        Log.e("PANGLE LOAD", "" + s);
    }

    @Override
    public void onAdLoaded(PAGRewardedAd ad) {
        app.pangleRewardedAd = ad;
        Log.e("PANGLE LOAD", "LOADED " + ad + " " + (app.pangleRewardedAd == null));
        app.pangleRewardedAd = ad;
    }
}
