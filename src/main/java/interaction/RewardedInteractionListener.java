/*
 * Routes Pangle's rewarded-ad events: shown and dismissed are only logged, and a reward runs the
 * AdMob reward listener with the same kind.
 */
package interaction;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import earned.EarnedRewardListener;

/**
 * Kind 9: once Pangle's rewarded ad pays out, the channel it held plays, as with AdMob's.
 */
public final class RewardedInteractionListener implements PAGRewardedAdInteractionListener {
    public final int kind;

    public RewardedInteractionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdShowed() {
        Log.i("PANGLE", "rewarded shown");
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
        // Null stands in for the item because EarnedRewardListener ignores it; Pangle's item isn't
        // used either.
        new EarnedRewardListener(kind).onUserEarnedReward(null);
    }

    @Override
    public void onAdDismissed() {
        Log.i("PANGLE", "rewarded closed");
    }
}
