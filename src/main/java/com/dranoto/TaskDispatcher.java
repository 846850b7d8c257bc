/*
 * A single callback object that serves several library interfaces: taskType picks the behavior,
 * and owner and argument carry the objects that behavior casts and works on. As an
 * OnCompleteListener it either opens the in-app review flow from a ReviewInfo (type 0) or finishes
 * an EnhancedIntentService task. As a Continuation it drops a finished token request from a
 * RequestDeduplicator. As a CriticalSection it deletes uploaded events (type 1) or records
 * dropped-event counts, and as a SQLiteEventStore.Function it loads a batch of events and attaches
 * their metadata. As a ComponentFactory it builds a LibraryVersion (type 6) or runs a traced
 * component factory. A caller must pass owner and argument of the types its case casts to, or a
 * ClassCastException is thrown.
 */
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

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewResultReceiver;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.RequestDeduplicator;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.VersionExtractor;
import com.dranoto.entity.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class TaskDispatcher implements OnCompleteListener, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Continuation, ComponentFactory {
    /**
     * Chooses the branch in onComplete, execute and create; then and apply never read it.
     */
    public final int taskType;
    /**
     * The object being acted on, cast per branch: the activity, service, uploader, deduplicator,
     * event store, or a name string.
     */
    public final Object owner;
    /**
     * The input for each branch, such as the review manager, intent, event id list, count map,
     * install id, transport context, extractor or component.
     */
    public final Object argument;

    public TaskDispatcher(Object owner,int taskType, Object argument) {
        this.taskType=taskType;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Any type other than 0 treats owner as an EnhancedIntentService and finishes the Intent held
     * in argument, whether the task succeeded or not.
     */
    @Override
    public void onComplete(Task task) {
        switch (taskType) {
            case 0 -> {
                MainActivity activity = (MainActivity) this.owner;
                ma.ReviewManager reviewManager = (ma.ReviewManager) this.argument;
                Channel channel = MainActivity.unlockedChannel;
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    // A no-op ReviewInfo means there is no review to show, so the method returns
                    // without starting any activity.
                    if (reviewInfo.isNoOp) {
                        Tasks.forResult(null);
                        return;
                    }

                    // The review flow goes to the wrapper activity through the pending intent
                    // stored under confirmation_intent.
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.pendingIntent);

                    // Pass the window flags along
                    int flags = activity.getWindow().getDecorView().getWindowSystemUiVisibility();
                    intent.putExtra("window_flags", flags);

                    // The result receiver is built on the review manager's handler and tied to
                    // this completion source, which the wrapper activity's result then completes.
                    final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
                    Handler resultHandler = reviewManager.handler;
                    intent.putExtra("result_receiver", new ReviewResultReceiver(resultHandler, completionSource));
                    activity.startActivity(intent);
                    return;
                }

                int i = ((q9.ReviewException) task.getException()).status.statusCode;
            }
            default -> ((EnhancedIntentService) this.owner).finishTask((Intent) this.argument);
        }
    }

    /**
     * Removes the pending token request for the install id while holding the deduplicator's
     * monitor, so the removal cannot overlap other code that synchronizes on the same object; the
     * finished task is returned unchanged as the continuation's result.
     */
    @Override
    public Object then(Task task)  {
        RequestDeduplicator taskRemover = (RequestDeduplicator) this.owner;
        String installId = (String) this.argument;
        synchronized (taskRemover)
        {
            taskRemover.getTokenRequests.remove(installId);
            return task;
        }
    }

    /**
     * Type 1 deletes the given event rows; any other type records a dropped count for each log
     * source in the map.
     */
    @Override
    public Object execute() {
        switch (taskType){


            case 1 ->{
            Uploader uploader = (Uploader) this.owner;
            Iterable eventIds = (Iterable) this.argument;
            SQLiteEventStore store = (SQLiteEventStore) uploader.eventStore;
            Iterator iterator = eventIds.iterator();
            // With an empty id list no statement is built and the database is not touched.
            boolean hasEvents = iterator.hasNext();
            if (hasEvents)
            {
                String sql = "DELETE FROM events WHERE _id in ";
                // eventIds is walked twice, once for the emptiness check and once here, so it must
                // be an Iterable that can be iterated more than once; for example, ids 3, 7 and 9
                // produce a DELETE that removes just those three rows.
                sql += SQLiteEventStore.toIdList(eventIds);
                SQLiteDatabase database = store.getDb();
                SQLiteStatement statement = database.compileStatement(sql);
                statement.execute();
                statement.close();
            }
            return null;

        }
        default -> {

            Uploader uploader = (Uploader) this.owner;
            HashMap eventsWithCounts = (HashMap) this.argument;
                    for (Map.Entry entry : (Set<Map.Entry>) eventsWithCounts.entrySet()) {
                ClientHealthMetricsStore metricsStore = uploader.clientHealthMetricsStore;
                        // Each map value is a boxed Integer count widened to long; for example, 4
                        // dropped events from one log source are recorded once as a count of 4
                        // under reason INVALID_PAYLOD.
                        long count = ((Integer) entry.getValue()).intValue();
                        String logSource = (String) entry.getKey();
                        metricsStore.recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, logSource);
                    }
                    return null;
                }
                }
    }

    /**
     * Loads up to loadBatchSize events for one backend, taking the requested priority first and
     * filling the rest from the other priorities, then attaches each event's stored metadata.
     */
    @Override
    public Object apply(Object input) {
        SQLiteEventStore store = (SQLiteEventStore) this.owner;
        TransportContext backendAndPriority = (TransportContext) this.argument;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) input;
        int maxBatchSize = store.config.loadBatchSize;
            ArrayList eventsToSend = store.loadEvents(sqLiteDatabase, backendAndPriority, maxBatchSize);
            // Fill the remaining batch space with events of the other priorities
            for (Priority priority : Priority.values()) {
                if (priority == backendAndPriority.priority) continue;
                // For example, with a batch size of 100 and 60 events found at the requested
                // priority, the next priority is asked for at most 40; once the batch is full,
                // size reaches 0 and the loop stops.
                int size = maxBatchSize - eventsToSend.size();

                if (size <= 0) break;
                TransportContext.Builder builder = TransportContext.builder();

                // The temporary context copies the backend name and extras and changes only the
                // priority.
                builder.setBackendName(backendAndPriority.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");

                }
                builder.priority = priority;
                builder.extras = backendAndPriority.extras;
                ArrayList batch = store.loadEvents(sqLiteDatabase, builder.build(), size);
                eventsToSend.addAll(batch);
            }


            ArrayList list = eventsToSend;
            HashMap hashMap = new HashMap();
            // The WHERE clause is built by hand; for example, events 5, 8 and 13 give event_id IN
            // (5,8,13).
            StringBuilder stringBuilder = new StringBuilder("event_id IN (");
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(((PersistedEvent) list.get(i)).id);
                if (i < list.size() - 1) stringBuilder.append(',');
            }
            stringBuilder.append(')');
            // One query fetches the metadata rows for the whole batch instead of running one query
            // per event.
            Cursor cursorQuery = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
            try {
                while (cursorQuery.moveToNext()) {
                    long cursorLong = cursorQuery.getLong(0);
                    // Rows are grouped into one set per event id. The key is a boxed Long both
                    // here and in the lookups below, so ids must stay long, because an Integer key
                    // would never equal a Long.
                    Set set = (Set) hashMap.get(cursorLong);
                    if (set == null) {
                        set = new HashSet();
                        hashMap.put(cursorLong, set);
                    }
                    set.add(new SQLiteEventStore.Metadata(cursorQuery.getString(1), cursorQuery.getString(2)));
                }
            } finally {
                // Closing in finally frees the cursor even when reading a row throws.
                cursorQuery.close();
            }
            ListIterator listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                PersistedEvent event = (PersistedEvent) listIterator.next();
                long eventId = event.id;
                // Events with no metadata rows are left exactly as loaded.
                if (!hashMap.containsKey(eventId)) continue;

                EventInternal.Builder eventBuilder = event.event.toBuilder();
                Set set2 = (Set) hashMap.get(eventId);

                for (SQLiteEventStore.Metadata metadata : (Iterable<SQLiteEventStore.Metadata>) set2)
                {
                    String name = metadata.key;
                    String value = metadata.value;
                    eventBuilder.addMetadata(name, value);
                }
                TransportContext eventContext = event.transportContext;
                EventInternal updatedEvent = eventBuilder.build();
                // set swaps the entry in place, which keeps the batch order while substituting a
                // copy that carries the metadata.
                listIterator.set(new PersistedEvent(eventId, eventContext, updatedEvent));
            }
            return list;
    }

    /**
     * Case 6 pairs a name with a value chosen by extractor.kind, using an empty string whenever the
     * value is unavailable. Any other type wraps the component factory call in a trace section.
     */
    @Override
    public Object create(ComponentContainer container) {
        switch (taskType) {
            case 6 -> {
                String name = (String) this.owner;
                VersionExtractor extractor = (VersionExtractor) this.argument;
                // The Context comes from the component container, so that container must be able
                // to provide one.
                Context context = (Context) container.get(Context.class);
                String version;
                switch (extractor.kind) {
                    case 5 -> {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) version = String.valueOf(applicationInfo.targetSdkVersion);
                        else version = "";
                    }
                    case 6 -> {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion is read only on Android N and later, because
                        // ApplicationInfo gained that field at API level 24; older devices get an
                        // empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) version = String.valueOf(applicationInfo.minSdkVersion);
                        else version = "";
                    }
                    case 7 -> {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in this order, so a device that declares both television
                        // and watch features reports tv; embedded is queried only on O and later.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) version = "tv";
                        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) version = "watch";
                        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) version = "auto";
                        else if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) version = "embedded";
                        else version = "";
                    }
                    default -> {
                        // The installer name is null when none is recorded for the package, and
                        // the value then stays empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) version = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        else version = "";
                    }
                }
                return new LibraryVersion(name, version);
            }
            default -> {
                String name = (String) this.owner;
                Component component = (Component) this.argument;
                try {
                    // The section shows the factory call as a named slice in a system trace;
                    // ending it in finally keeps begin and end paired on this thread even when the
                    // factory throws.
                    Trace.beginSection(name);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
