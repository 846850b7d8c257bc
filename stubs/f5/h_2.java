// Stand-in for the transport runtime's SQLite event store (renamed); its tables are f5/events.sql.
package f5;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

public class h_2 implements d_2, c_2 {
    public final a_2 d;
    private final Context context;
    private SQLiteDatabase database;

    public h_2(Context context, a_2 d) {
        this.context = context;
        this.d = d;
    }

    /** The database, opened and given its tables on first use. */
    public synchronized SQLiteDatabase b() {
        if (database == null) {
            database = context.openOrCreateDatabase("events.db", Context.MODE_PRIVATE, null);
            database.setForeignKeyConstraintsEnabled(true);
            Scanner schema = new Scanner(h_2.class.getResourceAsStream("events.sql"), "UTF-8").useDelimiter(";");
            while (schema.hasNext()) {
                String statement = schema.next().trim();
                if (!statement.isEmpty()) database.execSQL(statement);
            }
        }
        return database;
    }

    /** The ids as an SQL list, e.g. "(4,9)". */
    public static String m(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            list.append(it.next());
            if (it.hasNext()) list.append(',');
        }
        return list.append(')').toString();
    }

    /** Up to limit events of the context, oldest first. */
    public ArrayList f(SQLiteDatabase db, com.google.android.datatransport.runtime.TransportContext transportContext, int limit) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.query("events", new String[]{"_id", "payload"}, "backend_name = ? AND priority = ? AND extras = ?",
                new String[]{transportContext.backendName, String.valueOf(transportContext.priority.ordinal()), e(transportContext.extras)},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new b_2(cursor.getLong(0), transportContext, new com.google.android.datatransport.runtime.EventInternal(cursor.getBlob(1), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Adds count to the events dropped from logSource for reason. */
    @Override
    public void i(long count, b5.c_2 reason, String logSource) {
        b().execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)"
                + " ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[]{logSource, reason.a, count});
    }

    /** Extras as stored: Base64, "" for none. */
    private static String e(byte[] extras) {
        return extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP);
    }
}
