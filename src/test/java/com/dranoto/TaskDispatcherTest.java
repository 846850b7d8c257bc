/*
 * Exercises TaskDispatcher, which is built from a target, an int type and an argument, with
 * different pairings: review results, intent hand-off, install-id removal, event-store deletes,
 * drop counts and batch reads, and component creation. The event-store cases open a real
 * SQLiteEventStore over the test application, and its database is closed after every test. The
 * event helper writes rows straight into the events and event_metadata tables so results can be
 * checked by row id. Robolectric shadows expose started activities, trace sections and
 * package-manager features.
 */
package com.dranoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.google.android.datatransport.Priority.*;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.*;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewResultReceiver;
import com.google.firebase.components.Component;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.RequestDeduplicator;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.VersionExtractor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The config value caps how many events a batch read returns, as the last batch check with a
     * value of 1 shows.
     */
    private final SQLiteEventStore store = new SQLiteEventStore(context, new EventStoreConfig(4));
    private final SQLiteDatabase db = store.getDb();

    @After
    public void close() {
        db.close();
    }

    @Test
    public void reviewNeedingConfirmationStartsTheDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        PendingIntent confirm = PendingIntent.getActivity(context, 0, new Intent("confirm"), PendingIntent.FLAG_IMMUTABLE);
        // A review result that carries a confirmation intent and false starts
        // PlayCoreDialogWrapperActivity with that intent, window flags of 0 and a result receiver.
        new TaskDispatcher(activity, 0, new ma.ReviewManager(null)).onComplete(Tasks.forResult(new ReviewInfo(confirm, false)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), started.getComponent().getClassName());
        assertSame(confirm, started.getParcelableExtra("confirmation_intent"));
        assertEquals(0, started.getIntExtra("window_flags", -1));
        assertTrue(started.getParcelableExtra("result_receiver") instanceof ReviewResultReceiver);
    }

    @Test
    public void reviewWithoutConfirmationOrFailedEndsAndOtherTypesHandOnTheIntent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // A result with no confirmation intent and true, or a failed task, starts nothing.
        new TaskDispatcher(activity, 0, new ma.ReviewManager(null)).onComplete(Tasks.forResult(new ReviewInfo(null, true)));
        new TaskDispatcher(activity, 0, new ma.ReviewManager(null)).onComplete(Tasks.forException(new q9.ReviewException(new com.google.android.gms.common.api.Status(-1, "", null, null))));
        assertNull(shadowOf(activity).getNextStartedActivity());
        List<Intent> handed = new ArrayList<>();
        Intent intent = new Intent("push");
        // With an EnhancedIntentService target and type 2, the intent is handed to the service
        // once the task completes.
        new TaskDispatcher((EnhancedIntentService) handed::add, 2, intent).onComplete(Tasks.forResult(null));
        assertEquals(List.of(intent), handed);
    }

    @Test
    public void thenRemovesTheInstallIdAndReturnsTheTask() {
        RequestDeduplicator requests = new RequestDeduplicator();
        requests.getTokenRequests.put("id1", "a");
        requests.getTokenRequests.put("id2", "b");
        Task<String> task = Tasks.forResult("token");
        // then removes only the given install id from the pending token requests and returns the
        // same task it was given.
        assertSame(task, new TaskDispatcher(requests, 0, "id1").then(task));
        assertEquals(Set.of("id2"), requests.getTokenRequests.keySet());
    }

    @Test
    public void deleteRemovesTheGivenEventsOnly() {
        // Event a has one metadata row and b and c have none.
        long a = event("cct", DEFAULT, "k", "v"), b = event("cct", DEFAULT), c = event("cct", DEFAULT);
        Uploader uploader = new Uploader(store, store);
        // An empty id list deletes nothing, so all 3 events remain.
        new TaskDispatcher(uploader, 1, List.of()).execute();
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "events"));
        // Deleting a and c leaves only b, and event_metadata drops to 0 rows, so a's metadata goes
        // with it.
        new TaskDispatcher(uploader, 1, List.of(a, c)).execute();
        assertEquals(List.of(b), ids(db.query("events", new String[]{"_id"}, null, null, null, null, null)));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "event_metadata"));
    }

    @Test
    public void droppedCountsAddUpPerSourceAsInvalidPayload() {
        Uploader uploader = new Uploader(store, store);
        // Counts add up per source across calls: a gets 2 + 3 = 5 and b gets 1, and both rows
        // carry reason 5, giving "a55;b51;".
        new TaskDispatcher(uploader, 2, new HashMap<>(Map.of("a", 2, "b", 1))).execute();
        new TaskDispatcher(uploader, 2, new HashMap<>(Map.of("a", 3))).execute();
        Cursor rows = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY 1", null);
        StringBuilder got = new StringBuilder();
        while (rows.moveToNext()) got.append(rows.getString(0)).append(rows.getInt(1)).append(rows.getLong(2)).append(';');
        rows.close();
        assertEquals("a55;b51;", got.toString());
    }

    @Test
    public void batchStartsWithTheAskedPriorityFillsFromTheOthersWithMetadata() {
        // Rows in id order: cct HIGHEST, cct DEFAULT with two metadata pairs, another backend at
        // DEFAULT, cct DEFAULT, cct HIGHEST and cct VERY_LOW.
        long high = event("cct", HIGHEST, "k", "v"), def = event("cct", DEFAULT, "a", "1", "b", "2");
        event("other", DEFAULT);
        long def2 = event("cct", DEFAULT), high2 = event("cct", HIGHEST);
        event("cct", VERY_LOW);
        TransportContext asked = new TransportContext("cct", null, HIGHEST);
        // The batch takes the asked priority first in id order (high, high2) and then fills from
        // other priorities of the same backend (def, def2), skipping the other backend.
        List<PersistedEvent> batch = (List<PersistedEvent>) new TaskDispatcher(store, 0, asked).apply(db);
        List<Long> ids = new ArrayList<>();
        for (PersistedEvent e : batch) ids.add(e.id);
        assertEquals(List.of(high, high2, def, def2), ids);
        // Metadata is attached per event, and each entry keeps its own priority and backend rather
        // than the asked context's.
        assertEquals(Map.of("k", "v"), batch.get(0).event.metadata);
        assertEquals(Map.of(), batch.get(1).event.metadata);
        assertEquals(Map.of("a", "1", "b", "2"), batch.get(2).event.metadata);
        assertEquals(DEFAULT, batch.get(2).transportContext.priority);
        assertEquals("cct", batch.get(2).transportContext.backendName);
        SQLiteEventStore one = new SQLiteEventStore(context, new EventStoreConfig(1));
        // With a limit of 1, the same query over the same database returns a single event.
        assertEquals(1, ((List) new TaskDispatcher(one, 0, asked).apply(db)).size());
    }

    @Test
    public void platformValuesAreEmptyWhenUnknown() {
        // Kinds 5 and 6 give the values asserted here, while 7 and 8 give empty strings when no
        // device feature or installer is known.
        assertEquals("34", platform(5));
        assertEquals("21", platform(6));
        assertEquals("", platform(7));
        assertEquals("", platform(8));
        // Type 6 with a VersionExtractor creates a LibraryVersion named by the first argument.
        assertEquals("lib", ((LibraryVersion) new TaskDispatcher("lib", 6, new VersionExtractor(5)).create(t -> context)).libraryName);
    }

    @Test
    public void deviceKindTakesTheFirstFeatureAndInstallerIsMadeSafe() {
        PackageManager pm = context.getPackageManager();
        String[] kinds = {"embedded", "automotive", "watch", "television"}, names = {"embedded", "auto", "watch", "tv"};
        for (int i = 0; i < kinds.length; i++) {
            // Features stay set as the loop goes, yet the later kind wins each time, so the check
            // order runs television, watch, automotive, embedded and the first match is used.
            shadowOf(pm).setSystemFeature("android.hardware.type." + kinds[i], true);
            assertEquals(names[i], platform(7));
        }
        // Spaces and slashes in the installer name become underscores, so "my store/x" gives
        // "my_store_x".
        pm.setInstallerPackageName(context.getPackageName(), "my store/x");
        assertEquals("my_store_x", platform(8));
    }

    @Test
    public void otherTypesCreateTheComponentInATraceSection() {
        // With a Component, type 1 runs its factory inside a trace section named by the first
        // argument, so peek returns "fire-x".
        assertEquals("fire-x", new TaskDispatcher("fire-x", 1, new Component(t -> ShadowTrace.getCurrentSections().peek())).create(t -> context));
        try {
            // When the factory throws, the exception passes through and the trace section is still
            // ended, leaving none open.
            new TaskDispatcher("fire-y", 1, new Component(t -> { throw new IllegalStateException(); })).create(t -> context);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        }
    }

    /**
     * Returns the version string the given extractor kind produces.
     */
    private String platform(int kind) {
        return ((LibraryVersion) new TaskDispatcher("lib", 6, new VersionExtractor(kind)).create(t -> context)).version;
    }

    /**
     * Stores the priority as its ordinal with a one-byte payload, then writes metadata from name
     * and value pairs taken two at a time; returns the new row id.
     */
    private long event(String backend, Priority priority, String... metadata) {
        ContentValues values = new ContentValues();
        values.put("backend_name", backend);
        values.put("priority", priority.ordinal());
        values.put("payload", new byte[]{1});
        long id = db.insert("events", null, values);
        for (int i = 0; i < metadata.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put("event_id", id);
            row.put("name", metadata[i]);
            row.put("value", metadata[i + 1]);
            db.insert("event_metadata", null, row);
        }
        return id;
    }

    /**
     * Reads the first column of every row and closes the cursor.
     */
    private static List<Long> ids(Cursor cursor) {
        List<Long> ids = new ArrayList<>();
        while (cursor.moveToNext()) ids.add(cursor.getLong(0));
        cursor.close();
        return ids;
    }
}
