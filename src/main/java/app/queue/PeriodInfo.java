/*
 * Immutable pairing of a media period id with the timeline it was last bound to; rebinding creates
 * a new instance.
 */
package app.queue;

import playback.MediaTimeline;

import source.MediaPeriodId;

public final class PeriodInfo {
    public final MediaPeriodId mediaPeriodId;
    public final MediaTimeline timeline;

    public PeriodInfo(MediaPeriodId mediaPeriodId, MediaTimeline timeline) {
        this.mediaPeriodId = mediaPeriodId;
        this.timeline = timeline;
    }
}
