package app.queue;

import com.google.android.gms.internal.ads.r1_2;

import java.util.ArrayList;
import java.util.HashMap;

import playback.MediaTimeline;

public final class MediaPeriodQueue {
    public boolean pendingUpdate;

    public PeriodInfo readingPeriod;
    public PeriodInfo playingPeriod;

    public final ArrayList periods = new ArrayList();
    public final HashMap periodById = new HashMap();
    public final r1_2 window = new r1_2();

    public MediaTimeline currentTimeline = MediaTimeline.EMPTY;

    /**
     * The queue head becomes the playing period; an empty list leaves the previous value in place.
     */
    public final void updatePlayingPeriod() {
        if (!periods.isEmpty()) {
            playingPeriod = (PeriodInfo) periods.get(0);
        }
    }
}
