/*
 * Reads and writes localized names of physical activities through Room. The two list queries
 * select localized rows, collect their physical_activity_id values as keys of a LongSparseArray,
 * fill that map with a second query in fetchPhysicalActivities, and then pair each localized row
 * with its parent activity. Both reads share one transaction, so the pairs come from one
 * consistent database state. getValue returns a single name, and insertAll hands the entities to
 * an upsert callable. Each method wraps its work in a Callable for CoroutinesRoom.execute, which
 * runs it off the caller's thread and returns the suspend-function result as Object.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.LocalizedPhysicalActivityEntity;
import app.data.entity.LocalizedPhysicalActivityWithPhysicalActivity;
import app.data.entity.PhysicalActivityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class LocalizedActivityDaoImpl implements LocalizedPhysicalActivityRoomDao {
    public final androidx.room.RoomDatabase database;
    /**
     * Pairs the insert and update adapters: an insert that fails with a uniqueness conflict is
     * retried as the update statement for the same entity.
     */
    public final androidx.room.EntityUpsertionAdapter<LocalizedPhysicalActivityEntity> upsertionAdapter;

    public LocalizedActivityDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        upsertionAdapter = new androidx.room.EntityUpsertionAdapter<>(new LocalizedActivityInsertAdapter(database), new LocalizedActivityUpdateAdapter(database));
    }

    @Override
    public final Object searchByName(String physicalActivityCode, String txt, kotlin.coroutines.Continuation<? super List<LocalizedPhysicalActivityWithPhysicalActivity>> $completion) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // LIKE with '%' on both sides matches txt anywhere in the name, and a % or _ inside txt
        // also acts as a wildcard. For example, "run" matches "Running" and "Trail run". Only rows
        // whose parent activity is searchable and whose lpa.code equals the first argument are
        // returned, sorted by name.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT lpa.*\n        FROM localized_physical_activities lpa\n        INNER JOIN physical_activities pa ON  lpa.physical_activity_id = pa.id\n        WHERE pa.is_searchable = 1 AND lpa.code = ? AND lpa.name LIKE '%' || ? || '%'\n        ORDER BY lpa.name ASC\n        ", 2);
        statement.bindString(1, physicalActivityCode);
        statement.bindString(2, txt);
        // The signal is passed to execute so that cancelling the coroutine can also cancel the
        // running query.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                androidx.room.RoomSQLiteQuery query = statement;
                LocalizedActivityDaoImpl dao = LocalizedActivityDaoImpl.this;
                androidx.room.RoomDatabase db = dao.database;
                // The transaction spans both the localized query and the activity fetch, so the
                // parents read match the rows they are paired with.
                db.beginTransaction();
                ArrayList list;
                try {
                    Cursor cursor = androidx.room.util.DBUtil.query(db, query, true);
                    try {
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "physical_activity_id");
                        int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
                        int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        // The map is keyed by physical_activity_id. Rows that share an id collapse
                        // to one key, and each value stays null until fetchPhysicalActivities
                        // fills it.
                        androidx.collection.LongSparseArray<PhysicalActivityEntity> activities = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            activities.put(cursor.getLong(idIndex), null);
                        }
                        // Rewinds to before the first row so the second loop reads every row
                        // again; without this, the loop would start past the end and return an
                        // empty list.
                        cursor.moveToPosition(-1);
                        dao.fetchPhysicalActivities(activities);
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long physicalActivityId = cursor.getLong(idIndex);
                            String code = cursor.getString(codeIndex);
                            String name = cursor.getString(nameIndex);
                            LocalizedPhysicalActivityEntity entity = new LocalizedPhysicalActivityEntity(physicalActivityId, code, name);
                            // Ids that have no matching physical_activities row keep a null value,
                            // so the paired activity can be null.
                            PhysicalActivityEntity activity = activities.get(cursor.getLong(idIndex));
                            list.add(new LocalizedPhysicalActivityWithPhysicalActivity(entity, activity));
                        }
                        // Success is marked only after both queries and the mapping finish. If an
                        // exception skips this call, endTransaction rolls the transaction back.
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    db.endTransaction();
                }
                return list;
            }
        };
        // true runs the callable on Room's transaction path, which matches the beginTransaction
        // inside it.
        return androidx.room.CoroutinesRoom.execute(database, true, signal, callable, $completion);
    }

    @Override
    public final Object getValue(String physicalActivityCode, String localeCode, kotlin.coroutines.Continuation<? super String> $completion) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT lpa.name\n        FROM localized_physical_activities lpa\n        INNER JOIN physical_activities pa ON lpa.physical_activity_id = pa.id\n        WHERE pa.code = ? AND lpa.code = ?\n        LIMIT 1\n        ", 2);
        statement.bindString(1, physicalActivityCode);
        statement.bindString(2, localeCode);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                androidx.room.RoomDatabase db = LocalizedActivityDaoImpl.this.database;
                androidx.room.RoomSQLiteQuery query = statement;
                // A single read needs no transaction, so the cursor is queried directly and false
                // is passed to execute.
                Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
                try {
                    // Returns null when no row matches or when the name is NULL. LIMIT 1 keeps
                    // only the first row in SQLite's order.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, $completion);
    }

    @Override
    public final Object searchInFields(String localeCode, String[] codes, kotlin.coroutines.Continuation<? super List<LocalizedPhysicalActivityWithPhysicalActivity>> $completion) {
        StringBuilder builder = new StringBuilder("\n        SELECT lpa.*\n        FROM localized_physical_activities lpa\n        INNER JOIN physical_activities pa ON  lpa.physical_activity_id = pa.id\n        WHERE lpa.code = ? AND pa.code IN (");
        int length = codes.length;
        // Adds one comma-separated "?" per code, so two codes give "IN (?,?)".
        androidx.room.util.StringUtil.appendPlaceholders(builder, length);
        String sql = builder.append(")    ").append("\n").append("        ORDER BY name ASC").append("\n").append("        ").toString();
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // The argument count is the number of codes plus one for localeCode. With codes {"a","b"},
        // localeCode binds at index 1 and the codes bind at 2 and 3.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, length + 1);
        statement.bindString(1, localeCode);
        int index = 2;
        for (String code : codes) {
            statement.bindString(index, code);
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                androidx.room.RoomSQLiteQuery query = statement;
                LocalizedActivityDaoImpl dao = LocalizedActivityDaoImpl.this;
                androidx.room.RoomDatabase db = dao.database;
                db.beginTransaction();
                ArrayList list;
                try {
                    // From here on, the steps repeat the paired read in searchByName: collect ids,
                    // rewind, fetch parents, then map each row, all inside one transaction.
                    Cursor cursor = androidx.room.util.DBUtil.query(db, query, true);
                    try {
                        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "physical_activity_id");
                        int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
                        int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        androidx.collection.LongSparseArray<PhysicalActivityEntity> activities = new androidx.collection.LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            activities.put(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        dao.fetchPhysicalActivities(activities);
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long physicalActivityId = cursor.getLong(idIndex);
                            String code = cursor.getString(codeIndex);
                            String name = cursor.getString(nameIndex);
                            LocalizedPhysicalActivityEntity entity = new LocalizedPhysicalActivityEntity(physicalActivityId, code, name);
                            PhysicalActivityEntity activity = activities.get(cursor.getLong(idIndex));
                            list.add(new LocalizedPhysicalActivityWithPhysicalActivity(entity, activity));
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    db.endTransaction();
                }
                return list;
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, true, signal, callable, $completion);
    }

    // Fills the map with the physical activities for its keys; large maps are loaded in chunks.
    public final void fetchPhysicalActivities(androidx.collection.LongSparseArray<PhysicalActivityEntity> activities) {
        // An empty map needs no query, and returning here also avoids building an empty IN list.
        if (activities.isEmpty()) {
            return;
        }
        // Above 999 keys, the map is split into chunks and this method runs once per chunk. This
        // keeps each IN list within SQLite's classic limit of 999 bound parameters per statement.
        if (activities.size() > 999) {
            androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(activities, false, chunk -> {
                fetchPhysicalActivities(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `id`,`code`,`name`,`met`,`is_distance_activity`,`is_searchable` FROM `PHYSICAL_ACTIVITIES` WHERE `id` IN (");
        // The returned count is used as the number of arguments when the statement is acquired.
        int argCount = query.CollectionHasher.appendPlaceholders(activities, builder, ")");
        String sql = builder.toString();
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
        int argIndex = 1;
        for (int i = 0; i < activities.size(); i++) {
            // Each call binds key i and returns the index for the next argument, which is fed back
            // in.
            argIndex = binding.BindingUtil.bindKeyAt(activities, i, statement, argIndex, argIndex, 1);
        }
        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
            // Without an id column, rows cannot be matched to keys, so the map is left unchanged.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(idIndex);
                // Only keys already in the map are filled, so the query results never add new
                // entries.
                if (activities.containsKey(key)) {
                    // Columns are read by position in the SELECT list order. The two flags are
                    // stored as integers, and any nonzero value counts as true.
                    long id = cursor.getLong(0);
                    String code = cursor.getString(1);
                    String name = cursor.getString(2);
                    float met = cursor.getFloat(3);
                    boolean isDistanceActivity = cursor.getInt(4) != 0;
                    boolean isSearchable = cursor.getInt(5) != 0;
                    activities.put(key, new PhysicalActivityEntity(id, code, name, met, isDistanceActivity, isSearchable));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertAll(LocalizedPhysicalActivityEntity[] entities, Continuation<? super kotlin.Unit> $completion) {
        LocalizedPhysicalActivityEntity[] activities = (LocalizedPhysicalActivityEntity[]) entities;
        LocalizedPhysicalActivityUpsertCallable callable = new LocalizedPhysicalActivityUpsertCallable(this, activities);
        // The upsert runs inside a transaction, so the whole array is written as one unit.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, $completion);
    }
}
