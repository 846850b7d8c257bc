// Stand-in for the player library's timeline: each period is a window of its own, played from its start.
package playback;

import java.util.Arrays;
import java.util.List;

public final class MediaTimeline {
    public static final MediaTimeline EMPTY = new MediaTimeline();
    private final List<Object> periodUids;

    public MediaTimeline(Object... periodUids) {
        this.periodUids = Arrays.asList(periodUids);
    }

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    public int getWindowCount() {
        return periodUids.size();
    }

    public int indexOfPeriod(Object uid) {
        return periodUids.indexOf(uid);
    }

    public TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds) {
        // The index and setIds are ignored, and only positionInWindowUs is set to 0.
        period.positionInWindowUs = 0L;
        return period;
    }

    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        return getPeriod(indexOfPeriod(uid), period, true);
    }

    public TimelineWindow getWindow(int index, TimelineWindow window) {
        window.defaultPosition = 0L;
        return window;
    }
}
