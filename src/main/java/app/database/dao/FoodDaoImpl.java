/*
 * Reads and writes foods through Room, returning each food together with its COMMON_MEASURES rows,
 * which are built as IxneNoEntity objects. Each of the three read methods runs one foods query on
 * Room's coroutine executor and collects the distinct food ids into a LongSparseArray. It then
 * fills that array through loadMeasures with a second query and rebuilds FoodWithCommonMeasures
 * objects from the same rewound cursor. Writes go through the single upsertion adapter built in
 * the constructor; insertAll hands the array to InsertFoodsCallable, which reads this object's
 * database and insertionAdapter fields. Timestamps pass through Converters in both directions and
 * are stored as longs.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;
import app.data.entity.IxneNoEntity;
import app.data.entity.FoodEntity;
import app.data.entity.FoodWithCommonMeasures;
import converters.Converters;
import binding.BindingUtil;
import query.CollectionHasher;
import sql.SqlBuilderUtil;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class FoodDaoImpl implements FoodRoomDao {
    /**
     * Public so that InsertFoodsCallable can open its transaction on the same database this DAO
     * queries.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Held per instance, though every conversion below calls static Converters methods.
     */
    public final Converters converter;
    /**
     * Room's upsertion adapter first tries the INSERT and, when that hits a uniqueness conflict,
     * runs the UPDATE with the same entity. InsertFoodsCallable calls it for each batch.
     */
    public final androidx.room.EntityUpsertionAdapter<FoodEntity> insertionAdapter;

    public FoodDaoImpl(androidx.room.RoomDatabase database) {
        this.converter = new Converters();
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityUpsertionAdapter<>(
                new androidx.room.EntityInsertionAdapter(database) {
                    @Override
                    public final String createQuery() {
                        return "INSERT INTO `FOODS` (`id`,`translated_name`,`created_at`,`updated_at`) VALUES (?,?,?,?)";
                    }

                    @Override
                    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                        FoodEntity food = (FoodEntity) entity;
                        statement.bindLong(1, food.getId());
                        statement.bindString(2, food.getTranslatedName());
                        converter.getClass();
                        Long createdAt = Converters.toTimestamp(food.getCreatedAt());
                        // A null converted timestamp is written as SQL NULL, but every read path
                        // in this class throws IllegalStateException when it meets such a row.
                        if (createdAt == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindLong(3, createdAt);
                        }
                        converter.getClass();
                        Long updatedAt = Converters.toTimestamp(food.getUpdatedAt());
                        if (updatedAt == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindLong(4, updatedAt);
                        }
                    }
                },
                new androidx.room.EntityDeletionOrUpdateAdapter(database) {
                    @Override
                    public final String createQuery() {
                        return "UPDATE `FOODS` SET `id` = ?,`translated_name` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
                    }

                    @Override
                    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                        FoodEntity food = (FoodEntity) entity;
                        statement.bindLong(1, food.getId());
                        statement.bindString(2, food.getTranslatedName());
                        converter.getClass();
                        Long createdAt = Converters.toTimestamp(food.getCreatedAt());
                        if (createdAt == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindLong(3, createdAt);
                        }
                        converter.getClass();
                        Long updatedAt = Converters.toTimestamp(food.getUpdatedAt());
                        if (updatedAt == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindLong(4, updatedAt);
                        }
                        // Binding the id again for the WHERE clause means id 12 becomes SET id =
                        // 12 ... WHERE id = 12, so this path never changes the key itself.
                        statement.bindLong(5, food.getId());
                    }
                }
        );
    }

    @Override
    public final Object searchFoods(String query, kotlin.coroutines.Continuation<? super List<FoodWithCommonMeasures>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> sortedMap = androidx.room.RoomSQLiteQuery.queryPool;
        // The pattern is built in SQL: query "app" becomes '%app%', matching "apple" and
        // "pineapple". An empty query matches every non-null name, and a % or _ inside query acts
        // as a wildcard because nothing escapes it.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM foods WHERE translated_name LIKE '%' || ? || '%'", 1);
        statement.bindString(1, query);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false runs the read outside a transaction; the Callable executes on Room's coroutine
        // executor, and its return value resumes continuation.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal,
                new Callable() {
                    @Override
                    public final Object call() {
                        Converters converterLocal = converter;
                        // true lets Room copy the rows into an in-memory cursor. The cursor is
                        // walked twice, with the measure query run in between.
                        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, true);
                        try {
                            int columnIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnTranslatedNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "translated_name");
                            int columnCreatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                            int columnUpdatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                            // First pass: one empty list for each distinct food id. Rows that
                            // repeat an id share one list, so such a food would get the same
                            // measures each time.
                            androidx.collection.LongSparseArray<ArrayList<IxneNoEntity>> map = new androidx.collection.LongSparseArray<>();
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(columnIdIndex);
                                if (!map.containsKey(id)) {
                                    map.put(id, new ArrayList<>());
                                }
                            }
                            // Rewinds to before the first row. Without it, the second loop's
                            // moveToNext would return false at once and the result would be empty.
                            cursor.moveToPosition(-1);
                            // Fills the lists in map in place. It must run after the first pass
                            // and before the second, which reads those filled lists.
                            loadMeasures(map);
                            List<FoodWithCommonMeasures> result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(columnIdIndex);
                                String translatedName = cursor.getString(columnTranslatedNameIndex);
                                Long createdAt = cursor.isNull(columnCreatedAtIndex) ? null : cursor.getLong(columnCreatedAtIndex);
                                converterLocal.getClass();
                                LocalDateTime createdAtLocal = Converters.fromTimestamp(createdAt);
                                // Both timestamp columns are required on read. A null from the
                                // converter aborts the whole search, and the finally block still
                                // closes the cursor and releases the statement.
                                if (createdAtLocal == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                Long updatedAt = cursor.isNull(columnUpdatedAtIndex) ? null : cursor.getLong(columnUpdatedAtIndex);
                                LocalDateTime updatedAtLocal = Converters.fromTimestamp(updatedAt);
                                if (updatedAtLocal == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                FoodEntity food = new FoodEntity(id, translatedName, createdAtLocal, updatedAtLocal);
                                // Picks up the list that loadMeasures filled for this id. A food
                                // with no measures gets the empty list made in the first pass, not
                                // null.
                                ArrayList<IxneNoEntity> measures = map.get(cursor.getLong(columnIdIndex));
                                result.add(new FoodWithCommonMeasures(food, measures));
                            }
                            return result;
                        } finally {
                            cursor.close();
                            statement.release();
                        }
                    }
                },
                continuation);
    }

    /**
     * Runs the same two-pass read for a single id and resolves to null when no row matches.
     */
    @Override
    public final Object getFoodById(long id, kotlin.coroutines.Continuation<? super FoodWithCommonMeasures> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> sortedMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM foods WHERE id = ?", 1);
        statement.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal,
                new Callable() {
                    @Override
                    public final Object call() {
                        Converters converterLocal = converter;
                        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, true);
                        try {
                            int columnIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnTranslatedNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "translated_name");
                            int columnCreatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                            int columnUpdatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                            androidx.collection.LongSparseArray<ArrayList<IxneNoEntity>> map = new androidx.collection.LongSparseArray<>();
                            while (cursor.moveToNext()) {
                                long currentId = cursor.getLong(columnIdIndex);
                                if (!map.containsKey(currentId)) {
                                    map.put(currentId, new ArrayList<>());
                                }
                            }
                            cursor.moveToPosition(-1);
                            loadMeasures(map);
                            FoodWithCommonMeasures result = null;
                            // Only the first row is used, so if several rows shared the id the
                            // rest would be ignored; an empty cursor leaves result null.
                            if (cursor.moveToFirst()) {
                                long foodId = cursor.getLong(columnIdIndex);
                                String translatedName = cursor.getString(columnTranslatedNameIndex);
                                Long createdAt = cursor.isNull(columnCreatedAtIndex) ? null : cursor.getLong(columnCreatedAtIndex);
                                converterLocal.getClass();
                                LocalDateTime createdAtLocal = Converters.fromTimestamp(createdAt);
                                if (createdAtLocal == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                Long updatedAt = cursor.isNull(columnUpdatedAtIndex) ? null : cursor.getLong(columnUpdatedAtIndex);
                                LocalDateTime updatedAtLocal = Converters.fromTimestamp(updatedAt);
                                if (updatedAtLocal == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                FoodEntity food = new FoodEntity(foodId, translatedName, createdAtLocal, updatedAtLocal);
                                ArrayList<IxneNoEntity> measures = map.get(cursor.getLong(columnIdIndex));
                                result = new FoodWithCommonMeasures(food, measures);
                            }
                            return result;
                        } finally {
                            cursor.close();
                            statement.release();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final Object getAllFoods(kotlin.coroutines.Continuation<? super List<FoodWithCommonMeasures>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> sortedMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM foods", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal,
                new Callable() {
                    @Override
                    public final Object call() {
                        Converters converterLocal = converter;
                        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, true);
                        try {
                            int columnIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnTranslatedNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "translated_name");
                            int columnCreatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                            int columnUpdatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                            androidx.collection.LongSparseArray<ArrayList<IxneNoEntity>> map = new androidx.collection.LongSparseArray<>();
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(columnIdIndex);
                                if (!map.containsKey(id)) {
                                    map.put(id, new ArrayList<>());
                                }
                            }
                            cursor.moveToPosition(-1);
                            loadMeasures(map);
                            List<FoodWithCommonMeasures> result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(columnIdIndex);
                                String translatedName = cursor.getString(columnTranslatedNameIndex);
                                Long createdAt = cursor.isNull(columnCreatedAtIndex) ? null : cursor.getLong(columnCreatedAtIndex);
                                converterLocal.getClass();
                                LocalDateTime createdAtLocal = Converters.fromTimestamp(createdAt);
                                if (createdAtLocal == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                Long updatedAt = cursor.isNull(columnUpdatedAtIndex) ? null : cursor.getLong(columnUpdatedAtIndex);
                                LocalDateTime updatedAtLocal = Converters.fromTimestamp(updatedAt);
                                if (updatedAtLocal == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                FoodEntity food = new FoodEntity(id, translatedName, createdAtLocal, updatedAtLocal);
                                ArrayList<IxneNoEntity> measures = map.get(cursor.getLong(columnIdIndex));
                                result.add(new FoodWithCommonMeasures(food, measures));
                            }
                            return result;
                        } finally {
                            cursor.close();
                            statement.release();
                        }
                    }
                },
                continuation);
    }

    /**
     * Fills each list in map with the measure rows whose food_id equals that list's key, using one
     * IN query per call. The three reads call it after their first pass, and it calls itself on
     * chunks when the map is large.
     */
    public final void loadMeasures(androidx.collection.LongSparseArray<ArrayList<IxneNoEntity>> map) {
        Converters converterLocal = converter;
        // An empty map runs no query at all, so an empty IN list is never built.
        if (!map.isEmpty()) {
            // More than 999 keys would exceed SQLite's classic bound-parameter limit. Room's
            // RelationUtil then splits the keys into chunks of at most 999 and calls this method
            // once per chunk, so 2500 keys lead to three calls.
            if (map.size() > 999) {
                androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(map, true, chunk -> {
                loadMeasures(chunk);
                return kotlin.Unit.INSTANCE;
            });
            } else {
                // The columns are listed explicitly so that the fixed indexes 0 to 7 read below
                // match them in order.
                StringBuilder sb = SqlBuilderUtil.newBuilder(
                        "SELECT `id`,`food_id`,`name`,`plural_name`,`grams`,`quantity`,`created_at`,`updated_at` FROM `COMMON_MEASURES` WHERE `food_id` IN (");
                // The count returned after the IN list is appended becomes the argument count for
                // acquire, so it has to equal the number of placeholders in that list.
                int keyCount = CollectionHasher.appendKeys(map, sb, ")");
                String sql = sb.toString();
                TreeMap<Integer, androidx.room.RoomSQLiteQuery> sortedMap = androidx.room.RoomSQLiteQuery.queryPool;
                androidx.room.RoomSQLiteQuery st = androidx.room.RoomSQLiteQuery.acquire(sql, keyCount);
                // Binding positions start at 1, and each bindKeyAt call returns the position
                // handed to the next call.
                int i = 1;
                for (int index = 0; index < map.size(); index++) {
                    // binds each key of the map as a query argument
                    i = BindingUtil.bindKeyAt(map, index, st, i, i, 1);
                }
                // false here, because this cursor is read in a single pass.
                Cursor cursor = androidx.room.util.DBUtil.query(database, st, false);
                try {
                    int foodIdCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "food_id");
                    // getColumnIndex yields -1 instead of throwing when food_id is absent, and
                    // then no rows are read.
                    if (foodIdCol != -1) {
                        while (cursor.moveToNext()) {
                            ArrayList<IxneNoEntity> bucket = map.get(cursor.getLong(foodIdCol));
                            // Rows whose food_id is not a key of this map are skipped.
                            if (bucket != null) {
                                long id = cursor.getLong(0);
                                long foodId = cursor.getLong(1);
                                String name = cursor.getString(2);
                                // plural_name is the one nullable text column; name is read as it
                                // is.
                                String pluralName = cursor.isNull(3) ? null : cursor.getString(3);
                                float grams = cursor.getFloat(4);
                                float quantity = cursor.getFloat(5);
                                Long createdAt = cursor.isNull(6) ? null : cursor.getLong(6);
                                converterLocal.getClass();
                                LocalDateTime createdAtLocal = Converters.fromTimestamp(createdAt);
                                // A null converted timestamp on any measure aborts this load, and
                                // the calling read fails with it.
                                if (createdAtLocal == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                Long updatedAt = cursor.isNull(7) ? null : cursor.getLong(7);
                                LocalDateTime updatedAtLocal = Converters.fromTimestamp(updatedAt);
                                if (updatedAtLocal == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                bucket.add(new IxneNoEntity(
                                        id,
                                        foodId,
                                        name,
                                        pluralName,
                                        grams,
                                        quantity,
                                        createdAtLocal,
                                        updatedAtLocal));
                            }
                        }
                    }
                } finally {
                    // Closed even after such a failure; the outer read's cursor stays open for its
                    // second pass.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object insertAll(FoodEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        FoodEntity[] foods = (FoodEntity[]) entities;
        // Insert runs through InsertFoodsCallable, so the whole array goes through one
        // beginTransaction()/endTransaction() pair.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertFoodsCallable(this, foods), continuation);
    }
}
