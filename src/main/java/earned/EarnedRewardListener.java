/*
 * Plays the channel a rewarded ad unlocked once AdMob grants the reward; Pangle's reward listener
 * reuses this class.
 */
package earned;

import com.dranoto.MainActivity;
import com.dranoto.entity.Channel;
import com.google.android.gms.ads.rewarded.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Kind 9: once AdMob's rewarded ad pays out, the channel it held plays.
 */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    public final int kind;

    public EarnedRewardListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Channel channel = MainActivity.unlockedChannel;
        // Cleared before playing, so a second reward callback can't play it again.
        MainActivity.unlockedChannel = null;
        // The reward item is never read, which is why Pangle's listener can pass null.
        if (channel != null && MainActivity.instance != null) MainActivity.instance.playChannel(channel, false);
    }
}
