// Stand-in for the player library's timeline: each period is a window of its own, played from its start.
package playback;

import com.google.android.gms.internal.ads.r1_2;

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

    public r1_2 getPeriod(int index, r1_2 period, boolean setIds) {
        period.b = 0L;
        return period;
    }

    public r1_2 getPeriodByUid(Object uid, r1_2 period) {
        return getPeriod(indexOfPeriod(uid), period, true);
    }

    public TimelineWindow getWindow(int index, TimelineWindow window) {
        window.defaultPosition = 0L;
        return window;
    }
}
