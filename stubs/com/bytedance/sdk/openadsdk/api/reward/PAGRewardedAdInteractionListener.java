// Stand-in for Pangle's rewarded ad interaction listener.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onUserEarnedReward(PAGRewardItem item);

    void onAdDismissed();
}
