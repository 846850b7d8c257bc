// Stand-in for the player library's analytics listener: each event with its event time.
package stats;

import analytics.EventTime;
import decoder.DecoderStats;
import playback.PlaybackParams;
import playback.PlayerCounters;
import selection.TrackSelections;
import source.TrackGroups;

public interface PlaybackStatsListener {
    void onPlayWhenReadyChanged(EventTime time, boolean playWhenReady);

    void onPositionDiscontinuity(EventTime time, int reason);

    void onTimelineChanged(EventTime time, int reason);

    void onSeekProcessed(EventTime time);

    void onPlayerStateChanged(EventTime time, boolean ready, int state);

    void onTracksChanged(EventTime time, TrackGroups trackGroups, TrackSelections selections);

    void onPlaybackParametersChanged(EventTime time, PlaybackParams parameters);

    void onRepeatModeChanged(EventTime time, int mode);

    void onDrmKeysLoaded(EventTime time);

    void onDrmKeysRestored(EventTime time);

    void onDrmKeysRemoved(EventTime time);

    void onDrmSessionManagerError(EventTime time, Exception error);

    void onPlayingPeriodEvent(EventTime time);

    void onCountersChanged(EventTime time, PlayerCounters counters);

    void onDecoderCountersChanged(EventTime time, DecoderStats counters);

    void onMediaPeriodReleased(EventTime time);
}
