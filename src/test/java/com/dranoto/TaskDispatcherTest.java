package com.dranoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static v4.d_2.*;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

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
    private final f5.h_2 store = new f5.h_2(context, new f5.a_2(4));
    private final SQLiteDatabase db = store.b();

    @After
    public void close() {
        db.close();
    }

    @Test
    public void reviewNeedingConfirmationStartsTheDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        PendingIntent confirm = PendingIntent.getActivity(context, 0, new Intent("confirm"), PendingIntent.FLAG_IMMUTABLE);
        new TaskDispatcher(activity, 0, new ma.ReviewManager(null)).onComplete(Tasks.forResult(new q9.c_2(confirm, false)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), started.getComponent().getClassName());
        assertSame(confirm, started.getParcelableExtra("confirmation_intent"));
        assertEquals(0, started.getIntExtra("window_flags", -1));
        assertTrue(started.getParcelableExtra("result_receiver") instanceof q9.d_2);
    }

    @Test
    public void reviewWithoutConfirmationOrFailedEndsAndOtherTypesHandOnTheIntent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        new TaskDispatcher(activity, 0, new ma.ReviewManager(null)).onComplete(Tasks.forResult(new q9.c_2(null, true)));
        new TaskDispatcher(activity, 0, new ma.ReviewManager(null)).onComplete(Tasks.forException(new q9.ReviewException(new com.google.android.gms.common.api.Status(-1, "", null, null))));
        assertNull(shadowOf(activity).getNextStartedActivity());
        List<Intent> handed = new ArrayList<>();
        Intent intent = new Intent("push");
        new TaskDispatcher((va.f_2) handed::add, 2, intent).onComplete(Tasks.forResult(null));
        assertEquals(List.of(intent), handed);
    }

    @Test
    public void thenRemovesTheInstallIdAndReturnsTheTask() {
        va.j_2 requests = new va.j_2();
        requests.b.put("id1", "a");
        requests.b.put("id2", "b");
        Task<String> task = Tasks.forResult("token");
        assertSame(task, new TaskDispatcher(requests, 0, "id1").then(task));
        assertEquals(Set.of("id2"), requests.b.keySet());
    }

    @Test
    public void deleteRemovesTheGivenEventsOnly() {
        long a = event("cct", DEFAULT, "k", "v"), b = event("cct", DEFAULT), c = event("cct", DEFAULT);
        rl uploader = new rl(store, store);
        new TaskDispatcher(uploader, 1, List.of()).b();
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "events"));
        new TaskDispatcher(uploader, 1, List.of(a, c)).b();
        assertEquals(List.of(b), ids(db.query("events", new String[]{"_id"}, null, null, null, null, null)));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "event_metadata"));
    }

    @Test
    public void droppedCountsAddUpPerSourceAsInvalidPayload() {
        rl uploader = new rl(store, store);
        new TaskDispatcher(uploader, 2, new HashMap<>(Map.of("a", 2, "b", 1))).b();
        new TaskDispatcher(uploader, 2, new HashMap<>(Map.of("a", 3))).b();
        Cursor rows = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY 1", null);
        StringBuilder got = new StringBuilder();
        while (rows.moveToNext()) got.append(rows.getString(0)).append(rows.getInt(1)).append(rows.getLong(2)).append(';');
        rows.close();
        assertEquals("a55;b51;", got.toString());
    }

    @Test
    public void batchStartsWithTheAskedPriorityFillsFromTheOthersWithMetadata() {
        long high = event("cct", HIGHEST, "k", "v"), def = event("cct", DEFAULT, "a", "1", "b", "2");
        event("other", DEFAULT);
        long def2 = event("cct", DEFAULT), high2 = event("cct", HIGHEST);
        event("cct", VERY_LOW);
        y4.i_2 asked = new y4.i_2("cct", null, HIGHEST);
        List<f5.b_2> batch = (List<f5.b_2>) new TaskDispatcher(store, 0, asked).apply(db);
        List<Long> ids = new ArrayList<>();
        for (f5.b_2 e : batch) ids.add(e.a);
        assertEquals(List.of(high, high2, def, def2), ids);
        assertEquals(Map.of("k", "v"), batch.get(0).c.b);
        assertEquals(Map.of(), batch.get(1).c.b);
        assertEquals(Map.of("a", "1", "b", "2"), batch.get(2).c.b);
        assertEquals(DEFAULT, batch.get(2).b.c);
        assertEquals("cct", batch.get(2).b.a);
        f5.h_2 one = new f5.h_2(context, new f5.a_2(1));
        assertEquals(1, ((List) new TaskDispatcher(one, 0, asked).apply(db)).size());
    }

    @Test
    public void platformValuesAreEmptyWhenUnknown() {
        assertEquals("34", platform(5));
        assertEquals("21", platform(6));
        assertEquals("", platform(7));
        assertEquals("", platform(8));
        assertEquals("lib", ((xa.a_2) new TaskDispatcher("lib", 6, new va.i_2(5)).f(t -> context)).a);
    }

    @Test
    public void deviceKindTakesTheFirstFeatureAndInstallerIsMadeSafe() {
        PackageManager pm = context.getPackageManager();
        String[] kinds = {"embedded", "automotive", "watch", "television"}, names = {"embedded", "auto", "watch", "tv"};
        for (int i = 0; i < kinds.length; i++) {
            shadowOf(pm).setSystemFeature("android.hardware.type." + kinds[i], true);
            assertEquals(names[i], platform(7));
        }
        pm.setInstallerPackageName(context.getPackageName(), "my store/x");
        assertEquals("my_store_x", platform(8));
    }

    @Test
    public void otherTypesCreateTheComponentInATraceSection() {
        assertEquals("fire-x", new TaskDispatcher("fire-x", 1, new ca.c_2(t -> ShadowTrace.getCurrentSections().peek())).f(t -> context));
        try {
            new TaskDispatcher("fire-y", 1, new ca.c_2(t -> { throw new IllegalStateException(); })).f(t -> context);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        }
    }

    private String platform(int kind) {
        return ((xa.a_2) new TaskDispatcher("lib", 6, new va.i_2(kind)).f(t -> context)).b;
    }

    private long event(String backend, v4.d_2 priority, String... metadata) {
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

    private static List<Long> ids(Cursor cursor) {
        List<Long> ids = new ArrayList<>();
        while (cursor.moveToNext()) ids.add(cursor.getLong(0));
        cursor.close();
        return ids;
    }
}
