// Stand-in for Pangle's app-open ad.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGAppOpenAd {
    public Activity shownOn;

    public static void loadAd(String adId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        PAGSdk.deliver(() -> listener.onAdLoaded(new PAGAppOpenAd()), listener::onError);
    }

    public void show(Activity activity) {
        // Only records the activity; nothing is displayed and no ad events follow, unlike Pangle's
        // show.
        shownOn = activity;
    }
}
