/*
 * Receives player, DRM and renderer callbacks and forwards each one to every registered listener,
 * stamped with an EventTime. A MediaPeriodQueue mirrors the known media periods, so timeline,
 * discontinuity and seek callbacks update that queue before notifying. To build an event time, a
 * period is chosen first: the reading period, the head of the queue, or one matched from the
 * current window. Its timeline and id then go to buildEventTime. Each dispatch loop iterates over
 * a snapshot of the CopyOnWriteArraySet, so listeners added or removed during a dispatch do not
 * disturb that loop.
 */
package app.queue;

import analytics.EventTime;

import android.os.SystemClock;

import audio.AudioRendererListener;


import decoder.DecoderStats;

import drm.DrmEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import playback.MediaTimeline;
import playback.PlaybackParams;
import playback.PlaybackState;
import playback.PlayerCounters;
import playback.PlayerEventListener;
import playback.PlayerImpl;
import playback.TimeUtil;
import playback.TimelinePeriod;
import playback.TimelineWindow;

import selection.TrackSelections;

import source.MediaPeriodId;
import source.TrackGroups;

import stats.PlaybackStatsListener;

import video.VideoRendererListener;

public final class AnalyticsCollector implements
        PlayerEventListener, AudioRendererListener, VideoRendererListener, DrmEventListener {
    /**
     * Untyped set of listeners; each dispatch casts every entry to PlaybackEventListener and then
     * to PlaybackStatsListener, so an entry must be both.
     */
    public final CopyOnWriteArraySet listeners;
    /**
     * Period bookkeeping read by all event-time builders and changed by the timeline,
     * discontinuity and seek callbacks and by removePeriod.
     */
    public final MediaPeriodQueue queue;
    public final PlayerImpl player;
    /**
     * Scratch window that buildEventTime reuses when it calls timeline.getWindow.
     */
    public final TimelineWindow windowInfo;

    public AnalyticsCollector(PlayerImpl player) {
        this.player = player;
        this.listeners = new CopyOnWriteArraySet();
        this.queue = new MediaPeriodQueue();
        this.windowInfo = new TimelineWindow();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        // The time is built once before the loop, so every listener receives the same EventTime
        // instance.
        EventTime eventTime = currentEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onPlayWhenReadyChanged(eventTime, playWhenReady);
        }
    }

    @Override
    public void onPositionDiscontinuity(int state) {
        // Moves playingPeriod to the head of the queue before notifying; onPlayingPeriodEvent
        // later reads that field.
        this.queue.updatePlayingPeriod();
        EventTime eventTime = currentEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onPositionDiscontinuity(eventTime, state);
        }
    }

    @Override
    public void onTimelineChanged(MediaTimeline timeline, int reason) {
        // Rebind the queued periods to the new timeline.
        MediaPeriodQueue periodQueue = this.queue;
        ArrayList periods = periodQueue.periods;
        TimelinePeriod window = periodQueue.window;
        // Each queued period whose uid still exists in the new timeline is replaced by a
        // PeriodInfo bound to that timeline. A uid the timeline no longer has (index -1) keeps its
        // old binding. The list entry and the periodById entry are written together, so both hold
        // the same instance.
        for (int index = 0; index < periods.size(); index++) {
            PeriodInfo period = (PeriodInfo) periods.get(index);
            int periodIndex = timeline.indexOfPeriod(period.mediaPeriodId.periodUid);
            if (periodIndex != -1) {
                timeline.getPeriod(periodIndex, window, false);
                period = new PeriodInfo(period.mediaPeriodId, timeline);
            }
            periods.set(index, period);
            periodQueue.periodById.put(period.mediaPeriodId, period);
        }
        // readingPeriod still points to the object from before the rebinding above, so it is
        // looked up and rebound on its own.
        PeriodInfo readingPeriod = periodQueue.readingPeriod;
        if (readingPeriod != null) {
            MediaPeriodId readingPeriodId = readingPeriod.mediaPeriodId;
            int periodIndex = timeline.indexOfPeriod(readingPeriodId.periodUid);
            if (periodIndex != -1) {
                timeline.getPeriod(periodIndex, window, false);
                readingPeriod = new PeriodInfo(readingPeriodId, timeline);
            }
            periodQueue.readingPeriod = readingPeriod;
        }
        // currentTimeline is assigned only after every period has been rebound, and playingPeriod
        // is refreshed before any listener sees the change.
        periodQueue.currentTimeline = timeline;
        periodQueue.updatePlayingPeriod();

        EventTime timelineEventTime = currentEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onTimelineChanged(timelineEventTime, reason);
        }
    }

    @Override
    public void onSeekProcessed() {
        // Does nothing unless pendingUpdate is set. Clearing it first matters: while it is set,
        // currentEventTime returns no queued period, so this lets the head of the queue be used
        // again for the event sent here.
        if (queue.pendingUpdate) {
            queue.pendingUpdate = false;
            queue.updatePlayingPeriod();
            EventTime eventTime = currentEventTime();
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
                ((PlaybackStatsListener)listener).onSeekProcessed(eventTime);
            }
        }
    }

    @Override
    public void onDrmKeysLoaded() {
        // DRM events are timed against the reading period, not the head of the queue.
        EventTime eventTime = playingPeriodEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onDrmKeysLoaded(eventTime);
        }
    }

    @Override
    public void onDrmKeysRestored() {
        EventTime eventTime = playingPeriodEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onDrmKeysRestored(eventTime);
        }
    }

    @Override
    public void onPlayerStateChanged(int state, boolean ready) {
        EventTime eventTime = currentEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            // The listener receives ready before state, the reverse of this callback's parameter
            // order.
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onPlayerStateChanged(eventTime, ready, state);
        }
    }

    @Override
    public void onDrmKeysRemoved() {
        EventTime eventTime = playingPeriodEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onDrmKeysRemoved(eventTime);
        }
    }

    @Override
    public void onDrmSessionManagerError(Exception error) {
        EventTime eventTime = playingPeriodEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onDrmSessionManagerError(eventTime, error);
        }
    }

    @Override
    public void onTracksChanged(TrackGroups trackGroups, TrackSelections selections) {
        EventTime eventTime = currentEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onTracksChanged(eventTime, trackGroups, selections);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParams parameters) {
        EventTime eventTime = currentEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onPlaybackParametersChanged(eventTime, parameters);
        }
    }

    @Override
    public void onRepeatModeChanged(int state){
        EventTime eventTime = currentEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onRepeatModeChanged(eventTime, state);
        }
    }

    @Override
    public void onPlayingPeriodEvent() {
        // Uses playingPeriod as last set by updatePlayingPeriod; if it is still null,
        // buildEventTimeForPeriod falls back to matching against the current window.
        EventTime eventTime = buildEventTimeForPeriod(queue.playingPeriod);
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onPlayingPeriodEvent(eventTime);
        }
    }

    @Override
    public void onCountersChanged(PlayerCounters counters) {
        EventTime eventTime = currentEventTime();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onCountersChanged(eventTime, counters);
        }
    }

    /**
     * Not part of any implemented interface; a direct entry point that forwards decoder statistics
     * stamped with the current event time.
     */
    public final void notifyDecoderCounters(DecoderStats counters) {
        EventTime eventTime = currentEventTime();
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
            ((PlaybackStatsListener)listener).onDecoderCountersChanged(eventTime, counters);
        }
    }

    /**
     * A null readingPeriod falls through to the window-based lookup in buildEventTimeForPeriod.
     */
    public final EventTime playingPeriodEventTime() {
        return buildEventTimeForPeriod(queue.readingPeriod);
    }

    public final EventTime buildEventTime(MediaTimeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        // An empty timeline discards the period id, so the ad branch below is skipped for it.
        if (timeline.isEmpty()) {
            mediaPeriodId = null;
        }

        SystemClock.elapsedRealtime();
        // Uses reference equality on the timeline: a timeline with equal content that is a
        // different object does not count as the player's current window.
        boolean isInCurrentWindow = timeline == player.playbackInfo.timeline
                && windowIndex == player.getCurrentWindowIndex();

        // The positions are read but not carried into the returned event time.
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            // An ad period matches only if both its ad group and its ad index equal the player's.
            // When the player is not playing an ad, both player-side values are -1, so an id with
            // ad group 0 never matches.
            if (isInCurrentWindow
                    && (player.isPlayingAd() ? player.playbackInfo.periodId.adGroupIndex : -1) == mediaPeriodId.adGroupIndex
                    && (player.isPlayingAd() ? player.playbackInfo.periodId.adIndexInAdGroup : -1) == mediaPeriodId.adIndexInAdGroup) {
                player.getCurrentPosition();
            }
        } else if (isInCurrentWindow) {
            TimelinePeriod window = player.period;
            if (player.isPlayingAd()) {
                PlaybackState playbackInfo = player.playbackInfo;
                playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.periodUid, window);
                long positionInWindow = window.positionInWindowUs;
                UUID uuid = TimeUtil.DEFAULT_UUID;
                long contentPosition = player.playbackInfo.contentPosition;
            } else {
                player.getCurrentPosition();
            }
        } else if (!timeline.isEmpty()) {
            long defaultPosition = timeline.getWindow(windowIndex, windowInfo).defaultPosition;
            UUID uuid = TimeUtil.DEFAULT_UUID;
        }

        player.getCurrentPosition();
        Math.max(0L, TimeUtil.toMillis(player.playbackInfo.totalBufferedDuration));
        return new EventTime(22);
    }

    public final EventTime buildEventTimeForPeriod(PeriodInfo periodInfo) {
        // With no period given, this searches the queue for exactly one candidate and uses it. If
        // there are none, or more than one, it falls back to the player's timeline.
        if (periodInfo == null) {
            int windowIndex = player.getCurrentWindowIndex();
            ArrayList periods = queue.periods;
            PeriodInfo matchedPeriod = null;

            for(int index = 0; index < periods.size(); ++index) {
                PeriodInfo period = (PeriodInfo) periods.get(index);
                int periodIndex = queue.currentTimeline.indexOfPeriod(period.mediaPeriodId.periodUid);
                if (periodIndex != -1) {
                    queue.currentTimeline.getPeriod(periodIndex, queue.window, false);
                    // Queued periods are matched only while the current window index is 0.
                    if (windowIndex == 0) {
                        // A second candidate makes the match ambiguous. For example, two queued
                        // periods both present in currentTimeline at window 0 clear the match, and
                        // the fallback below is used.
                        if (matchedPeriod != null) {
                            matchedPeriod = null;
                            break;
                        }

                        matchedPeriod = period;
                    }
                }
            }

            if (matchedPeriod == null) {
                MediaTimeline timeline = player.playbackInfo.timeline;
                // A window index past the end of the player's timeline falls back to
                // MediaTimeline.EMPTY. For example, index 3 against 2 windows selects EMPTY.
                boolean windowIsOutOfBounds = windowIndex >= timeline.getWindowCount();
                return buildEventTime(windowIsOutOfBounds ? MediaTimeline.EMPTY : timeline, windowIndex, null);
            }

            periodInfo = matchedPeriod;
        }

        // A given or matched period is always timed at window 0 of the timeline stored in its
        // PeriodInfo, not the player's timeline.
        return buildEventTime(
            periodInfo.timeline,
            0,
            periodInfo.mediaPeriodId
        );
    }

    /**
     * A known period id resolves through periodById to its stored PeriodInfo. An unknown id is
     * timed against an empty timeline, so buildEventTime drops it. Without an id, the player's
     * timeline is used only while windowIndex is in range.
     */
    public final EventTime buildEventTimeForWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaTimeline emptyTimeline = MediaTimeline.EMPTY;
        if (mediaPeriodId != null) {
            PeriodInfo foundMediaPeriodInfo = (PeriodInfo) queue.periodById.get(mediaPeriodId);
            if (foundMediaPeriodInfo != null) {
                return buildEventTimeForPeriod(foundMediaPeriodInfo);
            }
            return buildEventTime(emptyTimeline, windowIndex, mediaPeriodId);
        }
        MediaTimeline timeline = player.playbackInfo.timeline;
        return buildEventTime(windowIndex < timeline.getWindowCount() ? timeline : emptyTimeline,
                windowIndex, null);
    }

    public final EventTime currentEventTime() {
        MediaPeriodQueue periodQueue = queue;
        ArrayList periods = periodQueue.periods;
        // The head of the queue is used only if the list is non-empty, currentTimeline is
        // non-empty and no seek update is pending; otherwise null routes to window matching.
        PeriodInfo playingPeriod =
                !periods.isEmpty() && !periodQueue.currentTimeline.isEmpty() && !periodQueue.pendingUpdate
                    ? (PeriodInfo) periods.get(0)
                    : null;

        return buildEventTimeForPeriod(playingPeriod);
    }

    public final void removePeriod(MediaPeriodId windowId) {
        // The event time is built before the removal, while periodById can still resolve the id to
        // its period.
        EventTime eventTime = buildEventTimeForWindow(0, windowId);
        MediaPeriodQueue periodQueue = queue;
        ArrayList periods = queue.periods;
        PeriodInfo queuedWindow = (PeriodInfo) queue.periodById.remove(windowId);
        if (queuedWindow != null) {
            // PeriodInfo does not override equals, so this removes by identity and finds the entry
            // only when the list and the map hold the same instance.
            periods.remove(queuedWindow);
            // If the removed period was the reading period, the new head of the queue takes its
            // place, or null once the list is empty.
            if (periodQueue.readingPeriod != null && windowId.equals(periodQueue.readingPeriod.mediaPeriodId)) {
                periodQueue.readingPeriod = periods.isEmpty() ? null : (PeriodInfo)periods.get(0);
            }

            // Listeners are notified only when the id was actually queued; an unknown id changes
            // nothing.
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                PlaybackEventListener listener = (PlaybackEventListener) iterator.next();
                ((PlaybackStatsListener) listener).onMediaPeriodReleased(eventTime);
            }
        }
    }
}
