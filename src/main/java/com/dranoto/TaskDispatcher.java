package com.dranoto;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import com.dranoto.entity.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * One class serving several callback interfaces. taskType selects the behaviour, and owner and
 * argument are cast to whatever type that behaviour expects.
 */
public final class TaskDispatcher implements OnCompleteListener, g5.b_2, f5.f_2, Continuation, ca.f_2 {
    public final int taskType;
    public final Object owner;
    public final Object argument;

    public TaskDispatcher(Object owner,int taskType, Object argument) {
        this.taskType=taskType;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Arrow cases never fall through, so a failed task in case 0 ends after its exception is read
     * and does not reach the default branch.
     */
    @Override
    public void onComplete(Task task) {
        switch (taskType) {
            case 0 -> {
                MainActivity activity = (MainActivity) this.owner;
                ma.ReviewManager snackBar = (ma.ReviewManager) this.argument;
                Channel channel = MainActivity.unlockedChannel;
                if (task.isSuccessful()) {
                    q9.c_2 sessionState = (q9.c_2) task.getResult();
                    if (sessionState.b) {
                        Tasks.forResult(null);
                        return;
                    }

                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", sessionState.a);

                    // Pass the window flags along
                    int flags = activity.getWindow().getDecorView().getWindowSystemUiVisibility();
                    intent.putExtra("window_flags", flags);

                    final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
                    Handler resultHandler = (Handler) snackBar.handler;
                    intent.putExtra("result_receiver", new q9.d_2(resultHandler, completionSource));
                    activity.startActivity(intent);
                    return;
                }

                int i = ((q9.ReviewException) task.getException()).status.statusCode;
            }
            default -> ((va.f_2) this.owner).a((Intent) this.argument);
        }
    }

    /**
     * Removes installId under a lock on the owner; any other code changing that map must lock the
     * same object. The task is returned unchanged so the chain sees its original result.
     */
    @Override
    public Object then(Task task)  {
        va.j_2 taskRemover = (va.j_2) this.owner;
        String installId = (String) this.argument;
        synchronized (taskRemover)
        {
            ((v.e_2) taskRemover.b).remove(installId);
            return task;
        }
    }

    @Override
    public Object b() {
        switch (taskType){


            case 1 ->{
            rl source = (rl) this.owner;
            Iterable eventIds = (Iterable) this.argument;
            f5.h_2 store = (f5.h_2) (f5.d_2) source.c;
            Iterator iterator = eventIds.iterator();
            boolean hasEvents = iterator.hasNext();
            // An empty id set skips the statement entirely.
            if (hasEvents)
            {
                String str = "DELETE FROM events WHERE _id in ";
                str += f5.h_2.m(eventIds);
                SQLiteDatabase database = store.b();
                SQLiteStatement statement = database.compileStatement(str);
                statement.execute();
                statement.close();
            }
            return null;

        }
        default -> {

            rl source = (rl) this.owner;
            HashMap eventsWithCounts = (HashMap) this.argument;
                    // Each value must be an Integer; it is widened to long before the call.
                    for (Map.Entry entry : (Set<Map.Entry>) eventsWithCounts.entrySet()) {
                f5.c_2 counter = (f5.c_2) source.i;
                        long count = ((Integer) entry.getValue()).intValue();
                        String str = (String) entry.getKey();
                        ((f5.h_2) counter).i(count, b5.c_2.INVALID_PAYLOD, str);
                    }
                    return null;
                }
                }
    }

    /**
     * Fills one batch of at most maxBatchSize events, starting with the requested priority and
     * then taking other priorities in enum order. With 200 allowed and 150 found first, the next
     * priority may add up to 50, and the loop stops once the batch is full.
     */
    @Override
    public Object apply(Object input) {
        f5.h_2 uploader = (f5.h_2) this.owner;
        y4.i_2 backendAndPriority = (y4.i_2) this.argument;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) input;
        f5.a_2 configuration = uploader.d;
        int maxBatchSize = configuration.b;
            ArrayList eventsToSend = uploader.f(sqLiteDatabase, backendAndPriority, maxBatchSize);
            // Fill the remaining batch space with events of the other priorities
            for (v4.d_2 priority : v4.d_2.values()) {
                if (priority == backendAndPriority.c) continue;
                int size = maxBatchSize - eventsToSend.size();

                if (size <= 0) break;
                ja.h_2 builder = y4.i_2.a();

                // The builder keeps every other value from backendAndPriority; only the priority
                // is swapped.
                builder.C(backendAndPriority.a);
                if (priority == null) {
                    throw new NullPointerException("Null priority");

                }
                builder.d = priority;
                builder.c = backendAndPriority.b;
                ArrayList batch = uploader.f(sqLiteDatabase, builder.j(), size);
                eventsToSend.addAll(batch);
            }


            ArrayList list = eventsToSend;
            HashMap hashMap = new HashMap();
            // One query fetches metadata for every selected id, e.g. ids 4 and 9 give "event_id IN
            // (4,9)".
            StringBuilder stringBuilder = new StringBuilder("event_id IN (");
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(((f5.b_2)list.get(i)).a);
                if (i < list.size() - 1) stringBuilder.append(',');
            }
            stringBuilder.append(')');
            // Rows are grouped by event id. The map keys are boxed Long, and lookups box a long,
            // so they match by value.
            Cursor cursorQuery = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
            try {
                while (cursorQuery.moveToNext()) {
                    long cursorLong = cursorQuery.getLong(0);
                    Set set = (Set) hashMap.get(cursorLong);
                    if (set == null) {
                        set = new HashSet();
                        hashMap.put(cursorLong, set);
                    }
                    set.add(new f5.g_2(cursorQuery.getString(1), cursorQuery.getString(2)));
                }
            } finally {
                // Closed in finally even if reading a row throws.
                cursorQuery.close();
            }
            // Replaced in place, so batch order is kept. Events with no metadata rows are left as
            // they were.
            ListIterator listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                f5.b_2 event = (f5.b_2) listIterator.next();
                long eventId = event.a;
                if (!hashMap.containsKey(eventId)) continue;

                ra_2 eventBuilder = event.c.c();
                Set set2 = (Set) hashMap.get(eventId);

                for (f5.g_2 metadata : (Iterable<f5.g_2>) set2)
                {
                    String name = metadata.a;
                    String value = metadata.b;
                    eventBuilder.c(name, value);
                }
                y4.i_2 eventContext = event.b;
                y4.h_2 updatedEvent = eventBuilder.f();
                listIterator.set(new f5.b_2(eventId, eventContext, updatedEvent));
            }
            return list;
    }

    /**
     * Case 6 pairs a name with a value chosen by extractor.a, using an empty string whenever the
     * value is unavailable. Any other type wraps the component factory call in a trace section.
     */
    @Override
    public Object f(d3.n_2 container) {
        switch (taskType) {
            case 6 -> {
                String name = (String) this.owner;
                va.i_2 extractor = (va.i_2) this.argument;
                Context context = (Context) container.b(Context.class);
                String version;
                switch (extractor.a) {
                    case 5 -> {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) version = String.valueOf(applicationInfo.targetSdkVersion);
                        else version = "";
                    }
                    case 6 -> {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion exists on ApplicationInfo only from API 24.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) version = String.valueOf(applicationInfo.minSdkVersion);
                        else version = "";
                    }
                    case 7 -> {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checked in order, so the first matching feature wins. The embedded
                        // feature is checked only on API 26 and later.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) version = "tv";
                        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) version = "watch";
                        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) version = "auto";
                        else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) version = "embedded";
                        else version = "";
                    }
                    default -> {
                        // Null when no installer is recorded for the package.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) version = FirebaseCommonRegistrar.a(installerPackageName);
                        else version = "";
                    }
                }
                return new xa.a_2(name, version);
            }
            default -> {
                String name = (String) this.owner;
                ca.c_2 component = (ca.c_2) this.argument;
                try {
                    // The finally keeps begin and end balanced on this thread even when the
                    // factory throws.
                    Trace.beginSection(name);
                    return component.f.f(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
