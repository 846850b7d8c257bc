// Stand-in for Pangle's interstitial ad.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGInterstitialAd {
    public Activity shownOn;

    public static void loadAd(String adId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGSdk.deliver(() -> listener.onAdLoaded(new PAGInterstitialAd()), listener::onError);
    }

    public void show(Activity activity) {
        // Only records the activity; nothing is displayed and no ad events follow, unlike Pangle's
        // show.
        shownOn = activity;
    }
}
