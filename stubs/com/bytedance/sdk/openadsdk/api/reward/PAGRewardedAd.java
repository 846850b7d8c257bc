// Stand-in for Pangle's rewarded ad: showing it reports the show, the reward and the close right after, on the main thread, as the ad would once the user has watched it.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String adId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        PAGSdk.deliver(() -> listener.onAdLoaded(new PAGRewardedAd()), listener::onError);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        PAGRewardedAdInteractionListener shown = listener;
        if (shown == null) return;
        // Reports all three events in one post without displaying anything; Pangle reports them as
        // the user watches and closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            shown.onAdShowed();
            shown.onUserEarnedReward(new PAGRewardItem());
            shown.onAdDismissed();
        });
    }
}
