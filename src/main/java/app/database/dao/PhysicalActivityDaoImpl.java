/*
 * Room data access for the physical_activities table. It offers a suspending batch upsert, an
 * existence check, and lookups by one code, by a set of codes, or by a set of ids. insertAll
 * writes through PhysicalActivityUpsertTask, which uses this object's database and upsertion
 * adapter. Each read acquires a pooled RoomSQLiteQuery and binds its arguments on the calling
 * thread. It then runs a Callable through CoroutinesRoom.execute with no transaction and a
 * CancellationSignal. That Callable maps the cursor and, in its finally, closes it and releases
 * the query.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.PhysicalActivityEntity;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;
import sql.SqlBuilderUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class PhysicalActivityDaoImpl implements PhysicalActivityRoomDao {

    public final RoomDatabase database;

    /**
     * The insert half is PhysicalActivityInsertAdapter and the update half is
     * PhysicalActivityUpdateAdapter, keyed by id. PhysicalActivityUpsertTask calls it inside a
     * transaction.
     */
    public final EntityUpsertionAdapter<PhysicalActivityEntity> upsertionAdapter;

    public PhysicalActivityDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        // The delete-all statement is created but never kept
        new PhysicalActivityDeleteAllQuery(database);
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new PhysicalActivityInsertAdapter(database), new PhysicalActivityUpdateAdapter(database));
    }

    @Override
    public Object insertAll(PhysicalActivityEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        final PhysicalActivityEntity[] entity = (PhysicalActivityEntity[]) entities;
        // Transactional write. The caller suspends until the task has upserted the whole array.
        return CoroutinesRoom.execute(database, true, new PhysicalActivityUpsertTask(this, entity), continuation);
    }

    /**
     * Yields true only when physical_activities has at least one row, because the query selects
     * COUNT(*) > 0 rather than the count itself.
     */
    @Override
    public Object hasAny(Continuation<? super Boolean> continuation) {
        final var sql = "SELECT COUNT(*) > 0 FROM physical_activities";
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Zero arguments. The callable's finally releases this pooled query.
        final var queryStatement = RoomSQLiteQuery.Companion.acquire(sql, 0);
        // Lets cancelling the coroutine cancel the running query.
        var cancellationSignal = new CancellationSignal();
        // Runs when CoroutinesRoom.execute schedules it. For that reason the query acquired above
        // is released only in its finally, after the cursor is read.
        var callable = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor cursor = DBUtil.query(database, queryStatement, false);
                try {
                    final Boolean result;
                    if (cursor.moveToFirst()) {
                        // The query yields 1 or 0 in column 0, and any non-zero value maps to
                        // true.
                        result = cursor.getInt(0) != 0;
                    } else {
                        // If no row comes back at all, the answer is false.
                        result = false;
                    }
                    return result;
                } finally {
                    // Cursor closed and query released whether or not reading succeeded.
                    cursor.close();
                    queryStatement.release();
                }
            }
        };
        // false marks a read that runs without a transaction.
        return CoroutinesRoom.execute(database, false,
            cancellationSignal, callable, continuation);
    }

    @Override
    public Object getByCode(String key, Continuation<? super PhysicalActivityEntity> continuation) {
        // LIMIT 1 with no ORDER BY: if several rows share a code, which one comes back is not
        // fixed.
        final var sql = "SELECT * FROM physical_activities WHERE code = ? LIMIT 1";
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // One argument, bound right away on the caller's thread. The query is released in the
        // callable's finally.
        final var _statement = RoomSQLiteQuery.Companion.acquire(sql, 1);
        _statement.bindString(1, key);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false,
                _cancellationSignal, new Callable<PhysicalActivityEntity>() {
                    @Override
                    public PhysicalActivityEntity call() throws Exception {
                        final Cursor cursor = DBUtil.query(
                                database, _statement, false);
                        try {
                            // Column indices are resolved by name, so a schema missing any of
                            // these columns throws before any row is read.
                            final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int codeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                            final int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int metColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "met");
                            final int isDistanceActivityColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_distance_activity");
                            final int isSearchableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_searchable");
                            final PhysicalActivityEntity _result;
                            // Yields null when no row has this code.
                            if (cursor.moveToFirst()) {
                                final long _tmpId;
                                _tmpId = cursor.getLong(idColumnIndex);
                                final String _tmpCategory;
                                _tmpCategory = cursor.getString(codeColumnIndex);
                                final String _tmpCode;
                                _tmpCode = cursor.getString(nameColumnIndex);
                                final float _tmpExerciseExperiences;
                                _tmpExerciseExperiences = cursor.getFloat(metColumnIndex);
                                final boolean _tmpIsFreeText;
                                final int _tmp;
                                // Flags are stored as integers, and any non-zero value reads as
                                // true: 1 and 2 both give true, and 0 gives false.
                                _tmp = cursor.getInt(isDistanceActivityColumnIndex);
                                _tmpIsFreeText = _tmp != 0;
                                final boolean _isUsable;
                                final int _tmp_1;
                                _tmp_1 = cursor.getInt(isSearchableColumnIndex);
                                _isUsable = _tmp_1 != 0;
                                // Constructor arguments follow the column order id, code, name,
                                // met, is_distance_activity, is_searchable.
                                _result = new PhysicalActivityEntity(_tmpId, _tmpCategory, _tmpCode, _tmpExerciseExperiences, _tmpIsFreeText, _isUsable);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // Closing before releasing keeps the pooled query out of the pool
                            // until its results are no longer read.
                            cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object getByCodes(String[] keys, Continuation<? super List<PhysicalActivityEntity>> continuation) {
        // The IN list is built at run time because its length depends on the array.
        final StringBuilder builder = SqlBuilderUtil.createBuilder("SELECT * FROM physical_activities WHERE code IN (");
        final int length = keys.length;
        // Appends one ? per key, separated by commas. For three keys the SQL ends in IN (?,?,?).
        // An empty array appends none and nothing is bound.
        StringUtil.appendPlaceholders(builder, length);
        final var sql = builder.append(")").toString();
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The argument count given to acquire must equal the number of placeholders appended
        // above.
        final var _statement = RoomSQLiteQuery.Companion.acquire(sql, length);
        // Bind indices start at 1, so the first key goes to index 1, the second to index 2, and so
        // on.
        int _argIndex = 1;
        for (String _item : keys) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false,
                _cancellationSignal, new Callable<List<PhysicalActivityEntity>>() {
                    @Override
                    public List<PhysicalActivityEntity> call() throws Exception {
                        final Cursor cursor = DBUtil.query(
                                database, _statement, false);
                        try {
                            // Same by-name column lookup as getByCode. A missing column throws
                            // before the loop starts.
                            final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int codeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                            final int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int metColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "met");
                            final int isDistanceActivityColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_distance_activity");
                            final int isSearchableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_searchable");
                            // Presized to the row count. Row order follows SQLite, not the order
                            // of keys. A key repeated in the array still matches each row only
                            // once.
                            final List<PhysicalActivityEntity> _result = new ArrayList<PhysicalActivityEntity>(cursor.getCount());
                            // Starting before the first row, moveToNext visits every row. An empty
                            // cursor leaves the list empty, never null.
                            while (cursor.moveToNext()) {
                                final PhysicalActivityEntity _item_1;
                                final long _tmpId;
                                _tmpId = cursor.getLong(idColumnIndex);
                                final String _tmpCategory;
                                _tmpCategory = cursor.getString(codeColumnIndex);
                                final String _tmpCode;
                                _tmpCode = cursor.getString(nameColumnIndex);
                                final float _tmpExerciseExperiences;
                                _tmpExerciseExperiences = cursor.getFloat(metColumnIndex);
                                final boolean _tmpIsFreeText;
                                final int _tmp;
                                _tmp = cursor.getInt(isDistanceActivityColumnIndex);
                                _tmpIsFreeText = _tmp != 0;
                                final boolean _isUsable;
                                final int _tmp_1;
                                _tmp_1 = cursor.getInt(isSearchableColumnIndex);
                                _isUsable = _tmp_1 != 0;
                                _item_1 = new PhysicalActivityEntity(_tmpId, _tmpCategory, _tmpCode, _tmpExerciseExperiences, _tmpIsFreeText, _isUsable);
                                _result.add(_item_1);
                            }
                            return _result;
                        } finally {
                            cursor.close();
                            // The pooled query goes back to the pool only here, after the cursor
                            // is closed.
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object getByIds(long[] longs, Continuation<? super List<PhysicalActivityEntity>> continuation) {
        // Same IN-list construction as getByCodes, but the ids are bound with bindLong.
        final StringBuilder builder = SqlBuilderUtil.createBuilder("SELECT * FROM physical_activities WHERE id IN (");
        final int length = longs.length;
        StringUtil.appendPlaceholders(builder, length);
        final var sql = builder.append(")").toString();
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // length is the argument count. For ids {4, 9}, the SQL ends in id IN (?,?), with 4 bound
        // at index 1 and 9 at index 2.
        final var _statement = RoomSQLiteQuery.Companion.acquire(sql, length);
        int _argIndex = 1;
        for (long _item : longs) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false,
                _cancellationSignal, new Callable<List<PhysicalActivityEntity>>() {
                    @Override
                    public List<PhysicalActivityEntity> call() throws Exception {
                        final Cursor cursor = DBUtil.query(
                                database, _statement, false);
                        try {
                            final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int codeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                            final int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int metColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "met");
                            final int isDistanceActivityColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_distance_activity");
                            final int isSearchableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_searchable");
                            // Ids with no row are simply absent, so the list can be shorter than
                            // the array and need not follow its order.
                            final List<PhysicalActivityEntity> _result = new ArrayList<PhysicalActivityEntity>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final PhysicalActivityEntity _item_1;
                                final long _tmpId;
                                _tmpId = cursor.getLong(idColumnIndex);
                                final String _tmpCategory;
                                _tmpCategory = cursor.getString(codeColumnIndex);
                                final String _tmpCode;
                                _tmpCode = cursor.getString(nameColumnIndex);
                                final float _tmpExerciseExperiences;
                                _tmpExerciseExperiences = cursor.getFloat(metColumnIndex);
                                final boolean _tmpIsFreeText;
                                final int _tmp;
                                _tmp = cursor.getInt(isDistanceActivityColumnIndex);
                                _tmpIsFreeText = _tmp != 0;
                                final boolean _isUsable;
                                final int _tmp_1;
                                _tmp_1 = cursor.getInt(isSearchableColumnIndex);
                                _isUsable = _tmp_1 != 0;
                                _item_1 = new PhysicalActivityEntity(_tmpId, _tmpCategory, _tmpCode, _tmpExerciseExperiences, _tmpIsFreeText, _isUsable);
                                _result.add(_item_1);
                            }
                            return _result;
                        } finally {
                            cursor.close();
                            // Released only after the cursor closes, including when mapping
                            // throws.
                            _statement.release();
                        }
                    }
                }, continuation);
    }
}
