/*
 * Stores nutrition service requests and reads them back paired with their professional. Writes go
 * through insertAll, which runs a WelraNorInsertTask against the insert and update adapter pair
 * built in the constructor; clearAll empties the table with the shared delete statement, and
 * hasAny tests for emptiness. getLatest and getFirst each read one request inside a transaction,
 * collect its professional id, fill it through loadProfessionals, and pair the two into a
 * WelraNorWithNutritionServiceProfessional. Dates cross the database boundary as Long values
 * produced and consumed by Converters.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.RelationUtil;
import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;
import app.data.entity.NutritionServiceProfessionalEntity;
import app.data.entity.WelraNorEntity;
import app.data.entity.WelraNorWithNutritionServiceProfessional;
import binding.BindingUtil;
import query.CollectionHasher;
import converters.Converters;
import java.time.LocalDateTime;
import androidx.collection.LongSparseArray;
import sql.SqlBuilderUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class WelraNorDaoImpl implements WelraNorRoomDao {
    public final Converters converters = new Converters();
    public final RoomDatabase db;
    /**
     * Shared by every clearAll call; each acquire must be matched by a release so the compiled
     * statement can be reused.
     */
    public final WelraNorDeleteAllStatement deleteAllStatement;
    /**
     * Upsert pair for requests: insert first, update by id on a unique-key conflict. Both adapters
     * bind the same five values in the same order.
     */
    public final EntityUpsertionAdapter<WelraNorEntity> upsertAdapter;

    public WelraNorDaoImpl(RoomDatabase db) {
        this.db = db;
        this.deleteAllStatement = new WelraNorDeleteAllStatement(db);
        this.upsertAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter(db) {
            @Override
            public final String createQuery() {
                // The column order here fixes the parameter indexes that bind uses below.
                return "INSERT INTO `NUTRITION_SERVICE_REQUESTS` (`id`,`nutrition_service_professional_id`,`nutrition_service_request_status_id`,`date`,`created_at`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object value) {
                WelraNorEntity entity = (WelraNorEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getProfessionalId());
                stmt.bindLong(3, entity.getStatusId());
                // Both dates go through Converters; a null result is bound as SQL NULL instead of
                // being unboxed, which would throw NullPointerException.
                Long dateMillis = Converters.fromLocalDateTime(entity.getDate());
                if (dateMillis == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, dateMillis);
                }
                Long createdAtMillis = Converters.fromLocalDateTime(entity.getCreatedAt());
                if (createdAtMillis == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, createdAtMillis);
                }
            }
        }, new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public final String createQuery() {
                return "UPDATE `NUTRITION_SERVICE_REQUESTS` SET `id` = ?,`nutrition_service_professional_id` = ?,`nutrition_service_request_status_id` = ?,`date` = ?,`created_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object value) {
                WelraNorEntity entity = (WelraNorEntity) value;
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getProfessionalId());
                stmt.bindLong(3, entity.getStatusId());
                Long dateMillis = Converters.fromLocalDateTime(entity.getDate());
                if (dateMillis == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, dateMillis);
                }
                Long createdAtMillis = Converters.fromLocalDateTime(entity.getCreatedAt());
                if (createdAtMillis == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, createdAtMillis);
                }
                // Parameter 6 is the WHERE id, the same value as parameter 1, so the row is found
                // by its own id.
                stmt.bindLong(6, entity.getId());
            }
        });
    }

    // Resolves to true when the table holds no rows
    @Override
    public final Object hasAny(Continuation<? super Boolean> continuation) {
        // The emptiness test is computed in SQL: with 3 rows COUNT(*) = 0 evaluates to 0, so the
        // result is false; with no rows it evaluates to 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("SELECT COUNT(*) = 0 FROM nutrition_service_requests", 0);
        // false selects Room's query dispatcher rather than the transaction one; the
        // CancellationSignal lets a cancelled coroutine cancel the running query.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(WelraNorDaoImpl.this.db, acquire, false);
                try {
                    // An aggregate without GROUP BY returns one row, so the FALSE branch only
                    // guards against an empty cursor.
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor.close();
                    // Releasing in finally returns the acquired query even when reading throws;
                    // the query belongs to this one call.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = WelraNorDaoImpl.this.deleteAllStatement.acquire();
                Unit result;
                try {
                    // endTransaction() runs in the inner finally whatever happens.
                    // setTransactionSuccessful() and the Unit result are reached only after the
                    // delete returns normally.
                    WelraNorDaoImpl.this.db.beginTransaction();
                    try {
                        // Deletes every row, since the statement has no WHERE clause; the affected
                        // row count is ignored.
                        statement.executeUpdateDelete();
                        WelraNorDaoImpl.this.db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        WelraNorDaoImpl.this.db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally, so the shared statement is returned even if
                    // beginTransaction itself throws.
                    WelraNorDaoImpl.this.deleteAllStatement.release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object getLatest(Continuation<? super WelraNorWithNutritionServiceProfessional> continuation) {
        // The highest id wins: with ids 3, 8 and 5 stored, the row with id 8 is returned. An empty
        // table leaves result null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("SELECT * from nutrition_service_requests ORDER BY id DESC LIMIT 1", 0);
        // true selects Room's transaction dispatcher, matching the explicit transaction opened
        // inside call.
        return CoroutinesRoom.execute(this.db, true, new CancellationSignal(), new Callable<WelraNorWithNutritionServiceProfessional>() {
            @Override
            public WelraNorWithNutritionServiceProfessional call() {
                WelraNorWithNutritionServiceProfessional result = null;
                RoomDatabase database = WelraNorDaoImpl.this.db;
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, acquire, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int professionalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nutrition_service_professional_id");
                        int statusIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nutrition_service_request_status_id");
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        // Keys are collected first with null values; loadProfessionals then
                        // replaces each with the matching professional, or leaves null when none
                        // exists.
                        LongSparseArray<NutritionServiceProfessionalEntity> professionals = new LongSparseArray<>();
                        // With LIMIT 1 this pass sees at most one row, so the map holds at most
                        // one key.
                        while (cursor.moveToNext()) {
                            professionals.put(cursor.getLong(professionalIdIndex), null);
                        }
                        // Rewinds the cursor after the key pass so the row can be read again
                        // below.
                        cursor.moveToPosition(-1);
                        // Professionals are loaded between beginTransaction() and endTransaction(),
                        // in the same bracket as the request read.
                        WelraNorDaoImpl.this.loadProfessionals(professionals);
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long professionalId = cursor.getLong(professionalIdIndex);
                            int statusId = cursor.getInt(statusIdIndex);
                            // A NULL date reaches Converters as null; a null LocalDateTime then
                            // throws, which skips setTransactionSuccessful and leaves result
                            // unreturned.
                            Long dateMillis = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                            LocalDateTime date = Converters.toLocalDateTime(dateMillis);
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            Long createdAtMillis = null;
                            if (!cursor.isNull(createdAtIndex)) {
                                createdAtMillis = Long.valueOf(cursor.getLong(createdAtIndex));
                            }
                            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            // The professional is looked up by the row's key; if no professional
                            // row matched, the pair carries null for it.
                            result = new WelraNorWithNutritionServiceProfessional(new WelraNorEntity(id, professionalId, statusId, date, createdAt), professionals.get(cursor.getLong(professionalIdIndex)));
                        }
                        // setTransactionSuccessful() runs only when the row was read without
                        // throwing. endTransaction() in the outer finally runs either way.
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        acquire.release();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object getFirst(Continuation<? super WelraNorWithNutritionServiceProfessional> continuation) {
        // BETWEEN is inclusive, so statuses 0 to 3 qualify and the lowest id among them wins: rows
        // (id 5, status 4), (id 7, status 2), (id 9, status 0) return id 7.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT * \n        from nutrition_service_requests \n        WHERE nutrition_service_request_status_id BETWEEN 0 and 3\n        ORDER BY id ASC LIMIT 1\n        ", 0);
        return CoroutinesRoom.execute(this.db, true, new CancellationSignal(), new Callable<WelraNorWithNutritionServiceProfessional>() {
            @Override
            public WelraNorWithNutritionServiceProfessional call() {
                WelraNorWithNutritionServiceProfessional result = null;
                RoomDatabase database = WelraNorDaoImpl.this.db;
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, acquire, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int professionalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nutrition_service_professional_id");
                        int statusIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nutrition_service_request_status_id");
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        LongSparseArray<NutritionServiceProfessionalEntity> professionals = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            professionals.put(cursor.getLong(professionalIdIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Must run before the row is built, so the professional is already in the
                        // map when the pair is created.
                        WelraNorDaoImpl.this.loadProfessionals(professionals);
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long professionalId = cursor.getLong(professionalIdIndex);
                            int statusId = cursor.getInt(statusIdIndex);
                            Long dateMillis = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                            LocalDateTime date = Converters.toLocalDateTime(dateMillis);
                            // Same checks as getLatest: a missing date or created_at throws
                            // IllegalStateException, and the transaction is not marked successful.
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            Long createdAtMillis = null;
                            if (!cursor.isNull(createdAtIndex)) {
                                createdAtMillis = Long.valueOf(cursor.getLong(createdAtIndex));
                            }
                            LocalDateTime createdAt = Converters.toLocalDateTime(createdAtMillis);
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            result = new WelraNorWithNutritionServiceProfessional(new WelraNorEntity(id, professionalId, statusId, date, createdAt), professionals.get(cursor.getLong(professionalIdIndex)));
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        acquire.release();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Fills the values of map in place: each key is a professional id and ends up holding its
     * NUTRITION_SERVICE_PROFESSIONALS row, or stays null when no row matches. An empty map issues
     * no query.
     */
    public final void loadProfessionals(LongSparseArray<NutritionServiceProfessionalEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        // 999 is SQLite's long-standing default limit on bound parameters per statement, and each
        // key takes one parameter in the IN list.
        if (map.size() > 999) {
            // Large key sets are fetched in chunks through recursive calls
            RelationUtil.recursiveFetchLongSparseArray(map, false, chunk -> {
                // Chunks produced by the helper stay within the limit, so this recursive call
                // takes the direct query path below.
                loadProfessionals(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = SqlBuilderUtil.newBuilder("SELECT `professional_id`,`avatar_url`,`name`,`scheduling_page_url` FROM `NUTRITION_SERVICE_PROFESSIONALS` WHERE `professional_id` IN (");
        // The placeholder count returned here sizes the acquired query and must equal the number
        // of binds made in the loop below.
        int argCount = CollectionHasher.appendPlaceholders(map, builder, ")");
        String sql = builder.toString();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire(sql, argCount);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            // bindKey's return value is fed back as argIndex for the next key, so each key lands
            // on its own placeholder in order.
            argIndex = BindingUtil.bindKey(map, i, acquire, argIndex, argIndex, 1);
        }
        Cursor cursor = DBUtil.query(this.db, acquire, false);
        try {
            // The column is looked up by name; -1 means it is absent and every value in map stays
            // null. The early return still runs the finally that closes the cursor.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "professional_id");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                // Only keys that were asked for are written; rows for other ids are ignored.
                if (map.containsKey(key)) {
                    // Columns are read by position, matching the SELECT list: 0 id, 1 avatar_url,
                    // 2 name, 3 scheduling_page_url; only the scheduling URL is checked for NULL.
                    map.put(key, new NutritionServiceProfessionalEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object insertAll(WelraNorEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // The cast needs a WelraNorEntity[] at runtime. Any other array type throws
        // ClassCastException.
        WelraNorEntity[] requests = (WelraNorEntity[]) entities;
        return CoroutinesRoom.execute(this.db, true, new WelraNorInsertTask(this, requests), continuation);
    }
}
