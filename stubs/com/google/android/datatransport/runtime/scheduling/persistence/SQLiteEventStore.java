// Stand-in for the transport runtime's SQLiteEventStore, with its Function and Metadata; its tables are events.sql beside it.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

public class SQLiteEventStore implements EventStore, ClientHealthMetricsStore {
    public final EventStoreConfig config;
    private final Context context;
    private SQLiteDatabase database;

    public SQLiteEventStore(Context context, EventStoreConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The database, opened and given its tables on first use. */
    public synchronized SQLiteDatabase getDb() {
        if (database == null) {
            // Opens its own file and runs events.sql statement by statement, unlike the runtime,
            // whose schema manager creates and upgrades the tables by version.
            database = context.openOrCreateDatabase("events.db", Context.MODE_PRIVATE, null);
            database.setForeignKeyConstraintsEnabled(true);
            Scanner schema = new Scanner(SQLiteEventStore.class.getResourceAsStream("events.sql"), "UTF-8").useDelimiter(";");
            while (schema.hasNext()) {
                String statement = schema.next().trim();
                if (!statement.isEmpty()) database.execSQL(statement);
            }
        }
        return database;
    }

    /** The ids as an SQL list, e.g. "(4,9)". */
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            list.append(it.next());
            if (it.hasNext()) list.append(',');
        }
        return list.append(')').toString();
    }

    /** Up to limit events of the context, oldest first. */
    public ArrayList loadEvents(SQLiteDatabase db, TransportContext transportContext, int limit) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.query("events", new String[]{"_id", "payload"}, "backend_name = ? AND priority = ? AND extras = ?",
                new String[]{transportContext.backendName, String.valueOf(transportContext.priority.ordinal()), encodeExtras(transportContext.extras)},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Reads the payload only and gives empty metadata; the runtime's store also reads
                // each event's times, encoding and its event_metadata rows.
                events.add(new PersistedEvent(cursor.getLong(0), transportContext, new EventInternal(cursor.getBlob(1), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Adds count to the events dropped from logSource for reason. */
    @Override
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        getDb().execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)"
                + " ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[]{logSource, reason.number, count});
    }

    /** Extras as stored: Base64, "" for none. */
    private static String encodeExtras(byte[] extras) {
        // No extras become "" here, where the runtime keeps a null extras column and matches it
        // with IS NULL.
        return extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP);
    }

    /** Work given the open database. */
    public interface Function {
        Object apply(Object input);
    }

    /** An event metadata row: a name and a value. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
