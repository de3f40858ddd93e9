/*
 * Reads, counts, inserts and deletes rows of the events table through Room. Each public method
 * wraps its work in a Callable and hands it to CoroutinesRoom.execute, so it runs as a suspending
 * call. The two list reads share a two-pass pattern: one pass over the event cursor gathers event
 * ids into a LongSparseArray, then attachProperties fills each id's list from EVENT_PROPERTIES
 * with one IN query, then a second pass builds EventWithEventProperties objects from the same
 * cursor. Writes go through the insertion adapter, the shared orphan-delete statement, or SQL
 * built at call time for a list of ids. Every list read and every write runs between
 * beginTransaction and endTransaction on the one RoomDatabase held by the DAO.
 */
package analytics.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;


import app.analytics2.EventEntity;
import app.analytics2.EventPropertyEntity;
import app.analytics2.EventWithEventProperties;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.collection.LongSparseArray;
import com.google.gson.JsonParser;

import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class EventDaoImpl implements EventDao {
    /**
     * The single database used by every method; it is the same object passed to the constructor.
     */
    public final RoomDatabase database;
    /**
     * Used only by insert, to write one event row and report its row id.
     */
    public final EventInsertionAdapter insertAdapter;
    /**
     * Reusable compiled statement for deleteWithoutUser; each acquire of it must be paired with a
     * release.
     */
    public final EventDeleteOrphanedStatement deleteStatement;

    /**
     * Both helpers are built from the same database, so they write to the tables this DAO reads.
     */
    public EventDaoImpl(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new EventInsertionAdapter(analyticsDatabase);
        this.deleteStatement = new EventDeleteOrphanedStatement(analyticsDatabase);
    }

    /**
     * Returns every event row for userId, each paired with its properties; a userId with no rows
     * yields an empty list.
     */
    @Override
    public final Object getByUserId(long userId, kotlin.coroutines.Continuation<? super List<EventWithEventProperties>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Acquires a pooled query with one bind slot; it is released in the inner finally once the
        // cursor is closed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE user_id = ?", 1);
        acquire.bindLong(1, userId);
        Callable<List<EventWithEventProperties>> callable = new Callable<List<EventWithEventProperties>>() {
            @Override
            public final List<EventWithEventProperties> call() {
                RoomDatabase roomDatabase = EventDaoImpl.this.database;
                // The transaction covers both the event query and the property query run by
                // attachProperties, so both see the same database state.
                roomDatabase.beginTransaction();
                try {
                    Cursor query = androidx.room.util.DBUtil.query(roomDatabase, acquire, true);
                    try {
                        // Columns are looked up by name and this call throws if the result lacks
                        // one, so a schema mismatch fails here instead of reading the wrong
                        // column.
                        int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                        int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uuid");
                        int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "event_date_time");
                        int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_id");
                        int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "always_send");
                        // Maps each event id to the list its properties will be added to; rows
                        // that share an id share one list.
                        LongSparseArray<ArrayList<EventPropertyEntity>> activityEvent = new LongSparseArray<>();
                        // First pass: collect the event ids so their properties can be loaded together.
                        while (query.moveToNext()) {
                            // Null ids are skipped and a repeated id keeps its first list, so for
                            // ids 4, 4, 9 the map holds two keys.
                            Long valueOf = query.isNull(columnIndexOrThrow) ? null : query.getLong(columnIndexOrThrow);
                            if (valueOf != null && !activityEvent.containsKey((long) valueOf)) {
                                activityEvent.put((long) valueOf, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop reads every row
                        // again; without it the second loop would start past the end and return an
                        // empty list.
                        query.moveToPosition(-1);
                        // Must run after the first pass and before the second, since the second
                        // pass hands out the lists this call fills.
                        EventDaoImpl.this.attachProperties(activityEvent);
                        // Sized by the row count because each row yields exactly one result.
                        ArrayList<EventWithEventProperties> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            ArrayList<EventPropertyEntity> arrayList2;
                            // always_send is stored as an integer; any nonzero value maps to true.
                            EventEntity eventEntity = new EventEntity(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow)), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)), query.getInt(columnIndexOrThrow6) != 0);
                            Long eventId = query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow));
                            // A row with a null id had no key in the map, so it gets its own empty
                            // property list.
                            if (eventId != null) {
                                arrayList2 = activityEvent.get(eventId.longValue());
                            } else {
                                arrayList2 = new ArrayList<>();
                            }
                            arrayList.add(new EventWithEventProperties(eventEntity, arrayList2));
                        }
                        // setTransactionSuccessful() is reached only if every row was read without
                        // throwing. endTransaction() runs in the outer finally on every path.
                        roomDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        // The true flag tells Room the callable runs as a transaction, and the CancellationSignal
        // lets the cursor query stop when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), callable, continuation);
    }

    /**
     * Writes one event row and resolves to the id reported by the adapter.
     */
    @Override
    public final Object insert(final EventEntity event, kotlin.coroutines.Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public final Long call() {
                EventDaoImpl eventDao = EventDaoImpl.this;
                RoomDatabase roomDatabase = eventDao.database;
                roomDatabase.beginTransaction();
                Long record;
                try {
                    // The id returned by the adapter is the method's result.
                    // setTransactionSuccessful() is skipped if the insert throws.
                    record = eventDao.insertAdapter.insertAndReturnId(event);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return record;
            }
        }, continuation);
    }

    /**
     * Counts event rows with no user; unlike the list reads, it opens no transaction and passes
     * false to CoroutinesRoom.execute.
     */
    @Override
    public final Object countWithoutUser(kotlin.coroutines.Continuation<? super Integer> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM events WHERE user_id IS NULL", 0);
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public final Integer call() {
                Cursor query = androidx.room.util.DBUtil.query(EventDaoImpl.this.database, acquire, false);
                try {
                    Integer valueOf2;
                    // COUNT(*) yields one row, so the zero fallback applies only to a cursor with
                    // no rows at all.
                    if (query.moveToFirst()) {
                        valueOf2 = Integer.valueOf(query.getInt(0));
                    } else {
                        valueOf2 = 0;
                    }
                    return valueOf2;
                } finally {
                    // The pooled query is released after the cursor closes, on both the success
                    // and exception paths.
                    query.close();
                    acquire.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), callable, continuation);
    }

    /**
     * Follows getByUserId step by step, except that its query has no bind arguments, so the pooled
     * query is acquired with zero slots.
     */
    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<EventWithEventProperties>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Same two-pass read as getByUserId, but it selects the events whose user_id is NULL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE user_id IS NULL", 0);
        Callable<List<EventWithEventProperties>> callable = new Callable<List<EventWithEventProperties>>() {
            @Override
            public final List<EventWithEventProperties> call() {
                RoomDatabase roomDatabase = EventDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    Cursor query = androidx.room.util.DBUtil.query(roomDatabase, acquire, true);
                    try {
                        int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                        int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uuid");
                        int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "event_date_time");
                        int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "user_id");
                        int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "always_send");
                        LongSparseArray<ArrayList<EventPropertyEntity>> activityEvent = new LongSparseArray<>();
                        // First pass: collect the event ids so their properties can be loaded together.
                        while (query.moveToNext()) {
                            Long valueOf = query.isNull(columnIndexOrThrow) ? null : query.getLong(columnIndexOrThrow);
                            if (valueOf != null && !activityEvent.containsKey((long) valueOf)) {
                                activityEvent.put((long) valueOf, new ArrayList<>());
                            }
                        }
                        // Rewinds for the second pass, as in getByUserId.
                        query.moveToPosition(-1);
                        EventDaoImpl.this.attachProperties(activityEvent);
                        ArrayList<EventWithEventProperties> arrayList2 = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            Long valueOf2;
                            Long eventId;
                            ArrayList<EventPropertyEntity> arrayList3;
                            String string;
                            // Each nullable column is checked with isNull first so that SQL NULL
                            // becomes a Java null instead of a number.
                            if (query.isNull(columnIndexOrThrow)) {
                                valueOf2 = null;
                            } else {
                                valueOf2 = Long.valueOf(query.getLong(columnIndexOrThrow));
                            }
                            String string2 = query.getString(columnIndexOrThrow2);
                            String string3 = query.getString(columnIndexOrThrow3);
                            if (query.isNull(columnIndexOrThrow4)) {
                                string = null;
                            } else {
                                string = query.getString(columnIndexOrThrow4);
                            }
                            Long valueOf3;
                            if (query.isNull(columnIndexOrThrow5)) {
                                valueOf3 = null;
                            } else {
                                valueOf3 = Long.valueOf(query.getLong(columnIndexOrThrow5));
                            }
                            boolean alwaysSend = query.getInt(columnIndexOrThrow6) != 0;
                            EventEntity eventEntity = new EventEntity(valueOf2, string2, string3, string, valueOf3, alwaysSend);
                            // The id is read a second time to pick the property list; a null id
                            // gets a fresh empty list.
                            if (query.isNull(columnIndexOrThrow)) {
                                eventId = null;
                            } else {
                                eventId = query.getLong(columnIndexOrThrow);
                            }
                            if (eventId != null) {
                                arrayList3 = activityEvent.get(eventId.longValue());
                            } else {
                                arrayList3 = new ArrayList<>();
                            }
                            arrayList2.add(new EventWithEventProperties(eventEntity, arrayList3));
                        }
                        // setTransactionSuccessful() is reached only after every row is mapped.
                        // endTransaction() below runs even if mapping throws.
                        roomDatabase.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), callable, continuation);
    }

    /**
     * Deletes every event with a null user_id through the shared statement; the count of deleted
     * rows is dropped and Unit is returned.
     */
    @Override
    public final Object deleteWithoutUser(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() {
                EventDaoImpl eventDao = EventDaoImpl.this;
                EventDeleteOrphanedStatement eventDeleteOrphanedStatement = eventDao.deleteStatement;
                RoomDatabase roomDatabase = eventDao.database;
                // acquire hands out the shared compiled statement; the outer finally returns it
                // even if the transaction throws.
                androidx.sqlite.db.SupportSQLiteStatement acquire = eventDeleteOrphanedStatement.acquire();
                kotlin.Unit result;
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        result = kotlin.Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    eventDeleteOrphanedStatement.release(acquire);
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Deletes the events whose ids are in the array; the IN list is built at call time because its
     * length depends on the array.
     */
    @Override
    public final Object deleteByIds(final long[] ids, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() throws Exception {
                StringBuilder newBuilder = StringUtil.newStringBuilder().append("DELETE FROM events WHERE id IN (");
                // Writes one placeholder per id, so the number of placeholders always equals
                // ids.length.
                StringUtil.appendPlaceholders(newBuilder, ids.length);
                newBuilder.append(")");
                RoomDatabase roomDatabase = EventDaoImpl.this.database;
                // Room's guards run before any SQL is compiled, so a call from a disallowed
                // context fails without touching the database.
                roomDatabase.assertNotMainThread();
                roomDatabase.assertNotSuspendingTransaction();
                // The statement is compiled once the SQL text is complete and before the
                // beginTransaction()/setTransactionSuccessful()/endTransaction() bracket is opened.
                androidx.sqlite.db.SupportSQLiteStatement compileStatement = roomDatabase.getOpenHelper().getWritableDatabase().compileStatement(newBuilder.toString());
                int i = 1;
                // Binding positions are 1-based, so the first id goes to position 1 and the last
                // to ids.length. For example, {7, 9} binds 7 at 1 and 9 at 2.
                for (long id : ids) {
                    compileStatement.bindLong(i, id);
                    i++;
                }
                EventDaoImpl.this.database.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                    // The compiled statement is not pooled, so it is closed here after the
                    // transaction ends, whether the delete succeeded or threw.
                    compileStatement.close();
                }
            }
        }, continuation);
    }

    /**
     * Fills each list in the map with the EVENT_PROPERTIES rows whose event_id equals its key; it
     * returns nothing, and callers read the results from the lists it mutates in place.
     */
    public final void attachProperties(LongSparseArray<ArrayList<EventPropertyEntity>> activityEvent) {
        // With no ids there is nothing to look up, and returning here avoids an IN list with no
        // placeholders.
        if (activityEvent.isEmpty()) {
            return;
        }
        // Above 999 keys, RelationUtil splits the map into smaller maps holding the same list
        // objects and calls back into this method for each. Each query then stays within SQLite's
        // default limit of 999 bound parameters, and the caller's map still sees the filled lists.
        if (activityEvent.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(activityEvent, true, map -> {
                attachProperties(map);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // Columns are listed in a fixed order, so the reader below can fetch id, name, value and
        // event_id by positions 0 to 3.
        StringBuilder newBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`name`,`value`,`event_id` FROM `EVENT_PROPERTIES` WHERE `event_id` IN (");
        int size = activityEvent.size();
        StringUtil.appendPlaceholders(newBuilder, size);
        newBuilder.append(")");
        String sb = newBuilder.toString();
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sb, size);
        // Bind positions start at 1 while key indexes start at 0; with keys 4 and 9, key 4 binds
        // to position 1 and key 9 to position 2.
        int i = 1;
        // Binds every event id key as a query argument.
        for (int i2 = 0; i2 < activityEvent.size(); i2++) {
            acquire.bindLong(i, activityEvent.keyAt(i2));
            i++;
        }
        Cursor query = androidx.room.util.DBUtil.query(this.database, acquire, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndex(query, "event_id");
            // If the result has no event_id column, no list is filled and the method returns; the
            // finally still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // Each property row is appended to the list for its event_id; a row whose event_id
                // is not a key in the map is skipped.
                ArrayList arrayList = (ArrayList) activityEvent.get(query.getLong(columnIndex));
                if (arrayList != null) {
                    Long id = query.isNull(0) ? null : Long.valueOf(query.getLong(0));
                    String name = query.getString(1);
                    String jsonRaw = query.getString(2);
                    // The stored text is parsed back into a Gson element; text that is not valid
                    // JSON throws here, so the caller never reaches setTransactionSuccessful.
                    com.google.gson.JsonElement value = JsonParser.parseString(jsonRaw);
                    arrayList.add(new EventPropertyEntity(id, name, value, query.getLong(3)));
                }
            }
        } finally {
            query.close();
        }
    }
}
