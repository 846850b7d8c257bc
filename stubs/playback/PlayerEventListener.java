// Stand-in for the player library's player event listener.
package playback;

import selection.TrackSelections;
import source.TrackGroups;

public interface PlayerEventListener {
    void onPlayWhenReadyChanged(boolean playWhenReady);

    void onPositionDiscontinuity(int reason);

    void onTimelineChanged(MediaTimeline timeline, int reason);

    void onSeekProcessed();

    void onPlayerStateChanged(int state, boolean ready);

    void onTracksChanged(TrackGroups trackGroups, TrackSelections selections);

    void onPlaybackParametersChanged(PlaybackParams parameters);

    void onRepeatModeChanged(int mode);
}
