// Stand-in for the player library's player: reports its window, ad state and position from its playback info.
package playback;

import com.google.android.gms.internal.ads.r1_2;

public class PlayerImpl {
    public PlaybackState playbackInfo = new PlaybackState();
    public final r1_2 period = new r1_2();

    public int getCurrentWindowIndex() {
        return playbackInfo.periodId == null ? 0 : Math.max(0, playbackInfo.timeline.indexOfPeriod(playbackInfo.periodId.periodUid));
    }

    public boolean isPlayingAd() {
        return playbackInfo.periodId != null && playbackInfo.periodId.isAd();
    }

    public long getCurrentPosition() {
        return TimeUtil.toMillis(playbackInfo.positionUs);
    }
}
