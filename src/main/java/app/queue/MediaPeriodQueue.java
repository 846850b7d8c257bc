/*
 * Mutable period bookkeeping: an ordered PeriodInfo list with an id index kept beside it, reading
 * and playing periods, the last timeline (EMPTY at first) and a pending-update flag.
 */
package app.queue;

import java.util.ArrayList;
import java.util.HashMap;

import playback.MediaTimeline;
import playback.TimelinePeriod;

public final class MediaPeriodQueue {
    public boolean pendingUpdate;

    public PeriodInfo readingPeriod;
    public PeriodInfo playingPeriod;

    public final ArrayList periods = new ArrayList();
    public final HashMap periodById = new HashMap();
    public final TimelinePeriod window = new TimelinePeriod();

    public MediaTimeline currentTimeline = MediaTimeline.EMPTY;

    public final void updatePlayingPeriod() {
        // On an empty list, the previous playingPeriod is kept rather than cleared.
        if (!periods.isEmpty()) {
            playingPeriod = (PeriodInfo) periods.get(0);
        }
    }
}
