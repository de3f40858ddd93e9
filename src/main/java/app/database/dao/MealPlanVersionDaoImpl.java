/*
 * Reads and writes meal plan version rows through Room. getForDay binds the weekday as the
 * converter's integer and runs a join over versions, plans and weekday links. It builds at most
 * one entity from the first row, turning the two epoch-millis columns back into LocalDateTime.
 * insertAll passes a MealPlanVersionInsertTask to CoroutinesRoom.execute, and that task calls the
 * upsert adapter built in the constructor inside a single transaction.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;

import app.data.entity.MealPlanVersionEntity;

import converters.Converters;

import java.time.DayOfWeek;
import java.time.LocalDateTime;

import java.util.TreeMap;

public final class MealPlanVersionDaoImpl implements MealPlanVersionRoomDao {
    /**
     * Shared by getForDay and both bind methods of the upsert adapter.
     */
    public final Converters converters = new Converters();

    public final androidx.room.RoomDatabase database;
    /**
     * Read directly by MealPlanVersionInsertTask. Room's upsertion adapter runs the INSERT first
     * and switches to the UPDATE for an entity whose insert hits a unique-key conflict.
     */
    public final androidx.room.EntityUpsertionAdapter<MealPlanVersionEntity> upsertAdapter;

    /**
     * Returns the first version linked to the given weekday, or null when no link matches. The
     * query runs on the calling thread.
     */
    @Override
    public final MealPlanVersionEntity getForDay(DayOfWeek day) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // The join yields one row per matching weekday link. GROUP BY mpv.id folds these into one
        // row per version, and LIMIT 1 keeps at most one. The INNER JOIN on meal_plans also drops
        // versions whose meal_plan_id has no plan row. The trailing 1 is the number of bind
        // arguments.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT mpv.* \n        FROM meal_plan_versions mpv\n        INNER JOIN meal_plans mp ON mpv.meal_plan_id = mp.id\n        INNER JOIN meal_plan_version_weekdays mpvw ON mpv.id = mpvw.meal_plan_version_id\n        WHERE mpvw.weekday = ?\n        GROUP BY mpv.id\n        LIMIT 1\n        ", 1);
        this.converters.getClass();
        Integer dayOfWeekToInt = Converters.dayOfWeekToInt(day);
        // If the converter yields null, SQL NULL is bound. Since weekday = NULL is never true, no
        // row matches and the method returns null.
        if (dayOfWeekToInt == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, dayOfWeekToInt.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        // The cursor and the pooled query are both released in the finally block, even when a
        // timestamp check below throws.
        Cursor query = androidx.room.util.DBUtil.query(this.database, acquire, false);
        try {
            // Columns are found by name, not by position in mpv.*, so a missing column fails here
            // instead of reading the wrong value.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "meal_plan_id");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            MealPlanVersionEntity mealPlanVersionEntity = null;
            // Only the first row is read. An empty result leaves the entity null.
            if (query.moveToFirst()) {
                long id = query.getLong(columnIndexOrThrow);
                long mealPlanId = query.getLong(columnIndexOrThrow2);
                // A NULL column reaches the converter as null. If the converter returns null, the
                // row is rejected with IllegalStateException instead of building an entity without
                // that timestamp.
                LocalDateTime createdAt = Converters.toLocalDateTime(query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)));
                if (createdAt != null) {
                    LocalDateTime updatedAt = Converters.toLocalDateTime(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)));
                    if (updatedAt != null) {
                        mealPlanVersionEntity = new MealPlanVersionEntity(id, mealPlanId, createdAt, updatedAt);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                }
            }
            return mealPlanVersionEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Object insertAll(MealPlanVersionEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // true tells Room to run the task as a transactional write.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MealPlanVersionInsertTask(this, entities), continuation);
    }

    public MealPlanVersionDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<MealPlanVersionEntity>(new androidx.room.EntityInsertionAdapter(roomDatabase) {

            @Override
            public final String createQuery() {
                // This INSERT has no conflict clause, so an existing id raises a constraint error.
                // The upsertion adapter answers that error with the UPDATE below.
                return "INSERT INTO `MEAL_PLAN_VERSIONS` (`id`,`meal_plan_id`,`created_at`,`updated_at`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportStatement, Object obj) {
                MealPlanVersionEntity mealPlanVersionEntity = (MealPlanVersionEntity) obj;
                // Slots follow the column list: 1 id, 2 meal_plan_id, 3 created_at, 4 updated_at.
                supportStatement.bindLong(1, mealPlanVersionEntity.getId());
                supportStatement.bindLong(2, mealPlanVersionEntity.getMealPlanId());
                Converters converters = MealPlanVersionDaoImpl.this.converters;
                LocalDateTime createdAt = mealPlanVersionEntity.getCreatedAt();
                converters.getClass();
                // Timestamps are stored as epoch millis. A null from the converter goes down the
                // bindNull path for that slot instead of bindLong.
                Long epochMillis = Converters.toEpochMillis(createdAt);
                if (epochMillis == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindLong(3, epochMillis.longValue());
                }
                Converters converters2 = MealPlanVersionDaoImpl.this.converters;
                LocalDateTime updatedAt = mealPlanVersionEntity.getUpdatedAt();
                converters2.getClass();
                Long epochMillis2 = Converters.toEpochMillis(updatedAt);
                if (epochMillis2 == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindLong(4, epochMillis2.longValue());
                }
            }
        }, new androidx.room.EntityDeletionOrUpdateAdapter(roomDatabase) {

            @Override
            public final String createQuery() {
                // The id is both set and matched. For a version with id 7, slots 1 and 5 both hold
                // 7, so the row keeps its key and only the other columns change.
                return "UPDATE `MEAL_PLAN_VERSIONS` SET `id` = ?,`meal_plan_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportStatement, Object obj) {
                MealPlanVersionEntity mealPlanVersionEntity = (MealPlanVersionEntity) obj;
                supportStatement.bindLong(1, mealPlanVersionEntity.getId());
                supportStatement.bindLong(2, mealPlanVersionEntity.getMealPlanId());
                Converters converters = MealPlanVersionDaoImpl.this.converters;
                LocalDateTime createdAt = mealPlanVersionEntity.getCreatedAt();
                converters.getClass();
                Long epochMillis = Converters.toEpochMillis(createdAt);
                if (epochMillis == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindLong(3, epochMillis.longValue());
                }
                Converters converters2 = MealPlanVersionDaoImpl.this.converters;
                LocalDateTime updatedAt = mealPlanVersionEntity.getUpdatedAt();
                converters2.getClass();
                Long epochMillis2 = Converters.toEpochMillis(updatedAt);
                if (epochMillis2 == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindLong(4, epochMillis2.longValue());
                }
                // Slot 5 feeds the WHERE clause and repeats the id bound in slot 1.
                supportStatement.bindLong(5, mealPlanVersionEntity.getId());
            }
        });
    }
}
