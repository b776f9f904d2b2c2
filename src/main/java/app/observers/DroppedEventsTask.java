/*
 * Holds two objects and a long whose meaning depends on which interface is invoked. As a
 * SqliteLogStore.Function, apply receives an SQLiteDatabase and adds eventCount to the
 * log_event_dropped row for a log source and drop reason, inserting the row if it is absent. As a
 * SynchronizationGuard.CriticalSection, execute reads the same fields as a TransportRuntime and a
 * TransportContext and records a next call time. Each instance must be built with the field types
 * its triggered method casts to, or a ClassCastException follows.
 */
package app.observers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import encoding.LogEncoding;

import metrics.LogEventDropped;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

import ui.callbacks.CursorCallbacks;
import ui.callbacks.SqliteLogStore;

public final class DroppedEventsTask implements SynchronizationGuard.CriticalSection, SqliteLogStore.Function {
    public final Object first;
    public final Object second;
    public final long eventCount;

    public DroppedEventsTask(Object first, Object second, long eventCount) {
        this.first = first;
        this.second = second;
        this.eventCount = eventCount;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        LogEncoding logger = SqliteLogStore.DEFAULT_ENCODING;
        // Adds to the stored count when a row for this source and reason already exists.
        if (((Boolean) SqliteLogStore.tryWithCursor(sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{(String) first, Integer.toString(((LogEventDropped.Reason) second).code)}), CursorCallbacks.ROW_EXISTS)).booleanValue()) {
            // The reason is matched by its integer code written as a string; for example, a stored
            // count of 5 and an eventCount of 3 leaves 8.
            sQLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + eventCount + " WHERE log_source = ? AND reason = ?", new String[]{(String) first, Integer.toString(((LogEventDropped.Reason) second).code)});
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", (String) first);
            contentValues.put("reason", Integer.valueOf(((LogEventDropped.Reason) second).code));
            contentValues.put("events_dropped_count", Long.valueOf(eventCount));
            sQLiteDatabase.insert("log_event_dropped", null, contentValues);
        }
        return null;
    }

    @Override
    public final Object execute() {
        ((TransportRuntime) first).eventStore.recordNextCallTime((TransportContext) second, eventCount + ((TransportRuntime) first).clock.getTime());
        return null;
    }
}
