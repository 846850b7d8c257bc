package app.queue;

import stats.PlaybackStatsListener;

/**
 * A listener registered with AnalyticsCollector; it receives each event with its event time.
 */
public interface PlaybackEventListener extends PlaybackStatsListener {
}
