package app.queue;

import playback.MediaTimeline;

import source.HideControlsRunnable;

/**
 * Pairs a period id with the timeline it was last resolved against.
 */
public final class PeriodInfo {
    public final HideControlsRunnable mediaPeriodId;
    public final MediaTimeline timeline;

    public PeriodInfo(HideControlsRunnable mediaPeriodId, MediaTimeline timeline) {
        this.mediaPeriodId = mediaPeriodId;
        this.timeline = timeline;
    }
}
