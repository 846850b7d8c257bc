/*
 * Tests AnalyticsCollector, which sends player callbacks to its registered listeners, each stamped
 * with an EventTime, and keeps its MediaPeriodQueue in step with timeline changes, seeks and
 * period removal. The tests reach straight into collector.queue and collector.listeners. They fill
 * the queue's periods list and periodById map by hand instead of driving real playback.
 */
package app.queue;

import static org.junit.Assert.*;

import analytics.EventTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import playback.MediaTimeline;
import playback.PlayerImpl;
import source.MediaPeriodId;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsCollectorTest {
    private final List<String> calls = new ArrayList<>();
    private final AnalyticsCollector collector = new AnalyticsCollector(new PlayerImpl());
    private final MediaPeriodQueue queue = collector.queue;
    private final MediaPeriodId id1 = new MediaPeriodId("p1", -1, -1), id2 = new MediaPeriodId("p2", -1, -1);

    private void listen() {
        // Each listener is a dynamic proxy that records the name of every method called on it and
        // checks that the first argument is an EventTime. The equals method is answered by
        // identity so that comparing listeners never reaches that check.
        collector.listeners.add(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {PlaybackEventListener.class}, (proxy, method, args) -> {
            if (method.getName().equals("equals")) return proxy == args[0];
            assertTrue(args[0] instanceof EventTime);
            calls.add(method.getName());
            return null;
        }));
    }

    /**
     * Adds the period to both the list and the id map, because the collector reads both views and
     * expects them to agree.
     */
    private PeriodInfo queue(MediaPeriodId id, MediaTimeline timeline) {
        PeriodInfo period = new PeriodInfo(id, timeline);
        queue.periods.add(period);
        queue.periodById.put(id, period);
        return period;
    }

    @Test
    public void stampsEachEventForEveryListener() {
        listen();
        listen();
        collector.onPlayerStateChanged(3, true);
        collector.onDrmKeysLoaded();
        collector.onTracksChanged(null, null);
        collector.notifyDecoderCounters(null);
        // Four events reach two listeners, which gives 8 calls. Each event goes to every listener
        // before the next event is sent, so the second event's two calls sit at indices 2 and 3.
        assertEquals(8, calls.size());
        assertEquals(List.of("onDrmKeysLoaded", "onDrmKeysLoaded"), calls.subList(2, 4));
    }

    @Test
    public void timelineChangeRebindsQueuedAndReadingPeriods() {
        MediaTimeline old = new MediaTimeline("p1", "p2"), next = new MediaTimeline("p1");
        queue(id1, old);
        PeriodInfo gone = queue(id2, old);
        queue.readingPeriod = new PeriodInfo(id1, old);
        // The new timeline keeps only p1. The p1 entry must be replaced by a PeriodInfo bound to
        // it, while p2's entry stays the same object in second place. The reading period must be
        // rebound as well.
        collector.onTimelineChanged(next, 0);
        PeriodInfo head = (PeriodInfo) queue.periodById.get(id1);
        assertSame(next, head.timeline);
        assertSame(head, queue.periods.get(0));
        assertSame(gone, queue.periods.get(1));
        assertSame(next, queue.readingPeriod.timeline);
    }

    @Test
    public void seekOnlyWhilePendingAndRemovalOnlyForQueuedPeriods() {
        listen();
        // With no pending update this seek is not reported. After the flag is set, only the first
        // of the next two seeks is reported, so reporting clears the flag.
        collector.onSeekProcessed();
        queue.pendingUpdate = true;
        collector.onSeekProcessed();
        collector.onSeekProcessed();
        // Removing an id that is not queued sends no onMediaPeriodReleased.
        collector.removePeriod(id2);
        PeriodInfo head = queue(id1, MediaTimeline.EMPTY), next = queue(id2, MediaTimeline.EMPTY);
        queue.readingPeriod = head;
        queue.updatePlayingPeriod();
        // Removing the reading period moves reading on to the next queued period.
        collector.removePeriod(id1);
        assertEquals(List.of("onSeekProcessed", "onMediaPeriodReleased"), calls);
        assertSame(next, queue.readingPeriod);
        collector.removePeriod(id2);
        assertNull(queue.readingPeriod);
        queue.updatePlayingPeriod();
        assertSame(head, queue.playingPeriod);
    }

    @Test
    public void anIdEqualInValueRemovesTheQueuedPeriod() {
        listen();
        queue(id1, MediaTimeline.EMPTY);
        // An id whose second field differs does not match. A separate instance equal in value does
        // match.
        collector.removePeriod(new MediaPeriodId("p1", 0, -1));
        collector.removePeriod(new MediaPeriodId("p1", -1, -1));
        assertEquals(List.of("onMediaPeriodReleased"), calls);
        assertTrue(queue.periods.isEmpty());
    }
}
