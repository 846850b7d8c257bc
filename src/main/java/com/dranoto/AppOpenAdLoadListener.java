/*
 * Shows Pangle's app-open ad on MainActivity as soon as it loads; a load error is only logged, and
 * then no ad appears.
 */
package com.dranoto;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;

/**
 * Pangle's app-open ad: shown on MainActivity once loaded.
 */
public final class AppOpenAdLoadListener implements PAGAppOpenAdLoadListener {
    public final MainActivity activity;

    public AppOpenAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("PANGLE OPEN", code + " " + message);
    }

    @Override
    public void onAdLoaded(PAGAppOpenAd ad) {
        // Shown at once; the ad isn't kept for later.
        ad.show(activity);
    }
}
