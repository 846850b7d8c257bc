// Stand-in for the player library's playback info (positions in us).
package playback;

import source.MediaPeriodId;

public final class PlaybackState {
    public MediaTimeline timeline = MediaTimeline.EMPTY;
    public MediaPeriodId periodId;
    public long positionUs;
    public long contentPosition;
    public long totalBufferedDuration;
}
