// Stand-in for the player library's player: reports its window, ad state and position from its playback info.
package playback;

public class PlayerImpl {
    public PlaybackState playbackInfo = new PlaybackState();
    public final TimelinePeriod period = new TimelinePeriod();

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
