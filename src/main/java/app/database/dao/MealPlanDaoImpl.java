/*
 * Reads and writes meal plan rows through Room, with one Converters instance turning LocalDate
 * into text and LocalDateTime into a long for binding and turning them back when reading. Writes
 * go through an upsertion adapter that pairs an INSERT with an UPDATE keyed on id, plus a shared
 * statement that deletes every draft. getDraft reads the draft plan in three stages inside one
 * transaction: it collects plan ids, then loadVersions fetches the versions for those ids and
 * collects version ids, then loadVersionWeekdays fills each version's weekdays. Each stage fills,
 * in place, lists that the caller created beforehand in a LongSparseArray keyed by parent id. The
 * suspending methods hand Callables to CoroutinesRoom.execute, while hasDraft runs a blocking
 * query.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.MealPlanEntity;
import app.data.entity.MealPlanVersionEntity;
import app.data.entity.MealPlanVersionWithWeekdays;
import app.data.entity.MealPlanWithMealPlanVersions;
import androidx.room.util.RelationUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import converters.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import query.CollectionHasher;
import binding.BindingUtil;
import sql.SqlBuilderUtil;
import kotlin.Unit;

public final class MealPlanDaoImpl implements MealPlanRoomDao {
    /**
     * Shared by both bind methods and by every reader below, so a change to a date conversion
     * affects writing and reading at the same time.
     */
    public final Converters converters = new Converters();
    /**
     * A single reusable DELETE statement; each acquire in deleteDrafts is matched by a release in
     * a finally block.
     */
    public final MealPlanDeleteDraftsStatement deleteStatement;
    public final RoomDatabase __db;
    /**
     * MealPlanUpsertTask reads this field directly. Room's EntityUpsertionAdapter tries the INSERT
     * first and runs the UPDATE when the insert fails on a unique constraint.
     */
    public final EntityUpsertionAdapter<MealPlanEntity> __upsertionAdapterOfMealPlanEntity;

    public MealPlanDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__upsertionAdapterOfMealPlanEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<MealPlanEntity>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // The column order here fixes bind indexes 1 to 6 below, and the UPDATE adapter
                // binds the same indexes.
                return "INSERT INTO `MEAL_PLANS` (`id`,`is_draft`,`begin_date`,`recommendations`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, MealPlanEntity mealPlanEntity) {
                statement.bindLong(1, mealPlanEntity.getId());
                // Drafts are stored as 1 and non-drafts as 0, which matches the "is_draft = 1"
                // filters in hasDraft, getDraft and the delete statement.
                statement.bindLong(2, mealPlanEntity.isDraft() ? 1 : 0);
                // A null begin date binds NULL here. getDraft, however, throws
                // IllegalStateException when it reads such a row back.
                String fromLocalDate = MealPlanDaoImpl.this.converters.fromLocalDate(mealPlanEntity.getBeginDate());
                if (fromLocalDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fromLocalDate);
                }
                // Only recommendations is stored as plain text; a null value becomes a NULL
                // column.
                if (mealPlanEntity.getRecommendations() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mealPlanEntity.getRecommendations());
                }
                // Timestamps go through the converter as Long values, and a null result is written
                // as NULL. getDraft, however, rejects a NULL created_at or updated_at when it
                // reads the row back.
                Long fromLocalDateTime2 = MealPlanDaoImpl.this.converters.fromLocalDateTime(mealPlanEntity.getCreatedAt());
                if (fromLocalDateTime2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, fromLocalDateTime2.longValue());
                }
                Long fromLocalDateTime3 = MealPlanDaoImpl.this.converters.fromLocalDateTime(mealPlanEntity.getUpdatedAt());
                if (fromLocalDateTime3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, fromLocalDateTime3.longValue());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<MealPlanEntity>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // Because id appears in both SET and WHERE, an update rewrites the row with the id
                // it already has.
                return "UPDATE `MEAL_PLANS` SET `id` = ?,`is_draft` = ?,`begin_date` = ?,`recommendations` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, MealPlanEntity mealPlanEntity) {
                statement.bindLong(1, mealPlanEntity.getId());
                statement.bindLong(2, mealPlanEntity.isDraft() ? 1 : 0);
                String fromLocalDate = MealPlanDaoImpl.this.converters.fromLocalDate(mealPlanEntity.getBeginDate());
                if (fromLocalDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fromLocalDate);
                }
                if (mealPlanEntity.getRecommendations() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mealPlanEntity.getRecommendations());
                }
                Long fromLocalDateTime2 = MealPlanDaoImpl.this.converters.fromLocalDateTime(mealPlanEntity.getCreatedAt());
                if (fromLocalDateTime2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, fromLocalDateTime2.longValue());
                }
                Long fromLocalDateTime3 = MealPlanDaoImpl.this.converters.fromLocalDateTime(mealPlanEntity.getUpdatedAt());
                if (fromLocalDateTime3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, fromLocalDateTime3.longValue());
                }
                // Index 7 fills the WHERE placeholder, so the update only touches the row whose id
                // equals the entity's id.
                statement.bindLong(7, mealPlanEntity.getId());
            }
        });
        this.deleteStatement = new MealPlanDeleteDraftsStatement(roomDatabase);
    }

    @Override
    public final Object insertAll(MealPlanEntity[] items, Continuation<? super kotlin.Unit> continuation) {
        // The task opens its own transaction inside the one that CoroutinesRoom.execute starts,
        // because the inTransaction flag is true.
        return CoroutinesRoom.execute(this.__db, true, new MealPlanUpsertTask(this, items), continuation);
    }

    @Override
    public final boolean hasDraft() {
        // COUNT(*) > 0 always yields exactly one row, holding 0 or 1. The moveToFirst check below
        // only guards against a cursor with no rows.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("SELECT COUNT(*) > 0 FROM meal_plans WHERE is_draft = 1", 0);
        // Room throws here if this blocking call is made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        boolean hasDraft = false;
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            if (query.moveToFirst()) {
                if (query.getInt(0) != 0) {
                    hasDraft = true;
                }
            }
            return hasDraft;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Object deleteDrafts(Continuation<? super Unit> continuation) {
        // The callable deletes every draft row; when there are no drafts, executeUpdateDelete
        // affects zero rows and the call still succeeds.
        Callable<Unit> callable = new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is handed back even if beginTransaction or the delete throws.
                SupportSQLiteStatement acquire = deleteStatement.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    deleteStatement.release(acquire);
                }
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object getDraft(Continuation<? super MealPlanWithMealPlanVersions> continuation) {
        // With LIMIT 1 at most one plan row comes back. The query has no ORDER BY, so when several
        // drafts exist it does not fix which one is returned.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM meal_plans WHERE is_draft = 1 LIMIT 1", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<MealPlanWithMealPlanVersions>() {

            @Override // java.util.concurrent.Callable
            public MealPlanWithMealPlanVersions call() {
                MealPlanWithMealPlanVersions mealPlanWithMealPlanVersions;
                // All three queries (plan, versions, weekdays) run in this one transaction, so the
                // plan and its relations are read together.
                MealPlanDaoImpl.this.__db.beginTransaction();
                try {
                    Cursor query = DBUtil.query(MealPlanDaoImpl.this.__db, acquire, true);
                    try {
                        // SELECT * must expose every one of these six columns, or
                        // getColumnIndexOrThrow throws before any row is read.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "is_draft");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "begin_date");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "recommendations");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                        // Keys are plan ids and values are empty lists that loadVersions fills.
                        // The containsKey check makes sure a repeated id gets only one list.
                        LongSparseArray<ArrayList<MealPlanVersionWithWeekdays>> versionsByPlanId = new LongSparseArray<>();
                        while (query.moveToNext()) {
                            long planId = query.getLong(columnIndexOrThrow);
                            if (!versionsByPlanId.containsKey(planId)) {
                                versionsByPlanId.put(planId, new ArrayList<>());
                            }
                        }
                        // Rewinds the cursor after the first pass so that the second read starts
                        // from a known position.
                        query.moveToPosition(-1);
                        // This call must come before the plan is built, because the lists attached
                        // to the result are the same objects that it fills.
                        MealPlanDaoImpl.this.loadVersions(versionsByPlanId);
                        if (query.moveToFirst()) {
                            // For the single row: a NULL begin_date, created_at or updated_at
                            // throws IllegalStateException, and the whole read fails instead of
                            // returning a partial plan.
                            long id = query.getLong(columnIndexOrThrow);
                            boolean isDraft = query.getInt(columnIndexOrThrow2) != 0;
                            String beginDateText = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                            Converters converters = MealPlanDaoImpl.this.converters;
                            LocalDate beginDate = converters.toLocalDate(beginDateText);
                            if (beginDate != null) {
                                String recommendations = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                                LocalDateTime createdAt = converters.toLocalDateTime(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)));
                                if (createdAt == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                LocalDateTime updatedAt = converters.toLocalDateTime(query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)));
                                if (updatedAt == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                MealPlanEntity mealPlanEntity = new MealPlanEntity(id, isDraft, beginDate, recommendations, createdAt, updatedAt);
                                // The lookup always finds a list, because the first pass added a
                                // key for every plan id on the cursor.
                                ArrayList<MealPlanVersionWithWeekdays> versions = versionsByPlanId.get(query.getLong(columnIndexOrThrow));
                                mealPlanWithMealPlanVersions = new MealPlanWithMealPlanVersions(mealPlanEntity, versions);
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                        } else {
                            // When there is no draft row, the method returns null rather than
                            // throwing.
                            mealPlanWithMealPlanVersions = null;
                        }
                        // This line is reached only when no exception was thrown. An
                        // IllegalStateException above skips it, so endTransaction ends the
                        // transaction without marking it successful.
                        MealPlanDaoImpl.this.__db.setTransactionSuccessful();
                        return mealPlanWithMealPlanVersions;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                } finally {
                    MealPlanDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Fills each plan id's list with its MEAL_PLAN_VERSIONS rows, each paired with its weekdays.
     * The map's keys are plan ids, and its values must be the lists the caller created. An empty
     * map returns at once, so no query with an empty IN list is ever built.
     */
    public final void loadVersions(LongSparseArray<ArrayList<MealPlanVersionWithWeekdays>> versionsByPlanId) {
        if (versionsByPlanId.isEmpty()) {
            return;
        }
        // 999 is SQLite's classic limit on bound parameters. Larger maps go to
        // RelationUtil.recursiveFetchLongSparseArray, whose callback re-enters this method with each map it
        // passes back.
        if (versionsByPlanId.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(versionsByPlanId, true, (LongSparseArray<ArrayList<MealPlanVersionWithWeekdays>> chunk) -> {
                MealPlanDaoImpl.this.loadVersions(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // The IN list is built from one placeholder group per key, and the count returned by
        // appendPlaceholders becomes the query's argument count.
        StringBuilder newStringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`meal_plan_id`,`created_at`,`updated_at` FROM `MEAL_PLAN_VERSIONS` WHERE `meal_plan_id` IN (");
        int appendPlaceholders = CollectionHasher.appendPlaceholders(versionsByPlanId, newStringBuilder, ")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire(newStringBuilder.toString(), appendPlaceholders);
        int argIndex = 1;
        // The value bindKey returns is carried into the next iteration as argIndex, so each key is
        // bound after the one before it.
        for (int keyIndex = 0; keyIndex < versionsByPlanId.size(); keyIndex++) {
            argIndex = BindingUtil.bindKey(versionsByPlanId, keyIndex, acquire, argIndex, argIndex, 1);
        }
        Cursor query = DBUtil.query(this.__db, acquire, true);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "meal_plan_id");
            // If meal_plan_id is missing from the result, the method returns and leaves every list
            // empty.
            if (columnIndex == -1) {
                return;
            }
            // First pass: collect the distinct version ids from column 0 (id), each with an empty
            // weekday list.
            LongSparseArray<ArrayList<DayOfWeek>> weekdaysByVersionId = new LongSparseArray<>();
            while (query.moveToNext()) {
                long versionId = query.getLong(0);
                if (!weekdaysByVersionId.containsKey(versionId)) {
                    weekdaysByVersionId.put(versionId, new ArrayList<>());
                }
            }
            query.moveToPosition(-1);
            // The weekdays must be loaded before the second pass, because each new version object
            // takes its list from this map.
            loadVersionWeekdays(weekdaysByVersionId);
            while (query.moveToNext()) {
                // A row whose plan id is not a key of the map is skipped.
                ArrayList<MealPlanVersionWithWeekdays> versions = versionsByPlanId.get(query.getLong(columnIndex));
                if (versions != null) {
                    // Positional reads follow the SELECT order: 0 is id, 1 is meal_plan_id, 2 is
                    // created_at and 3 is updated_at.
                    long id = query.getLong(0);
                    long mealPlanId = query.getLong(1);
                    Long createdAtMillis = query.isNull(2) ? null : Long.valueOf(query.getLong(2));
                    Converters converters = this.converters;
                    // A NULL created_at or updated_at on any version throws IllegalStateException.
                    // That exception propagates out of getDraft and aborts the whole read.
                    LocalDateTime createdAt = converters.toLocalDateTime(createdAtMillis);
                    if (createdAt != null) {
                        LocalDateTime updatedAt = converters.toLocalDateTime(query.isNull(3) ? null : Long.valueOf(query.getLong(3)));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        MealPlanVersionEntity mealPlanVersionEntity = new MealPlanVersionEntity(id, mealPlanId, createdAt, updatedAt);
                        // The lookup always finds a list, because the first pass created one for
                        // every version id on this cursor.
                        ArrayList<DayOfWeek> weekdays = weekdaysByVersionId.get(query.getLong(0));
                        versions.add(new MealPlanVersionWithWeekdays(mealPlanVersionEntity, weekdays));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Fills each version id's list with DayOfWeek values from MEAL_PLAN_VERSION_WEEKDAYS. It
     * follows the same rules as loadVersions: it returns at once on an empty map and hands maps of
     * more than 999 keys to the recursive fetch.
     */
    public final void loadVersionWeekdays(LongSparseArray<ArrayList<DayOfWeek>> weekdaysByVersionId) {
        if (weekdaysByVersionId.isEmpty()) {
            return;
        }
        if (weekdaysByVersionId.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(weekdaysByVersionId, true, (LongSparseArray<ArrayList<DayOfWeek>> chunk) -> {
                MealPlanDaoImpl.this.loadVersionWeekdays(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder newStringBuilder = SqlBuilderUtil.newStringBuilder("SELECT `weekday`,`meal_plan_version_id` FROM `MEAL_PLAN_VERSION_WEEKDAYS` WHERE `meal_plan_version_id` IN (");
        int appendPlaceholders = CollectionHasher.appendPlaceholders(weekdaysByVersionId, newStringBuilder, ")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire(newStringBuilder.toString(), appendPlaceholders);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < weekdaysByVersionId.size(); keyIndex++) {
            argIndex = BindingUtil.bindKey(weekdaysByVersionId, keyIndex, acquire, argIndex, argIndex, 1);
        }
        // A single pass is enough here, because weekdays have no further relation to load.
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "meal_plan_version_id");
            if (columnIndex == -1) {
                // If meal_plan_version_id is missing from the result, the method returns and
                // leaves every weekday list empty.
                return;
            }
            while (query.moveToNext()) {
                ArrayList<DayOfWeek> weekdays = weekdaysByVersionId.get(query.getLong(columnIndex));
                if (weekdays != null) {
                    Integer weekday = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                    // weekdays are stored zero-based, DayOfWeek.of expects 1 (Monday) to 7
                    DayOfWeek dayOfWeek = weekday == null ? null : DayOfWeek.of(weekday.intValue() + 1);
                    // dayOfWeek is null only when the weekday column is NULL, and that case throws
                    // below. For example, a stored 0 gives MONDAY and a stored 6 gives SUNDAY,
                    // while a stored 7 makes DayOfWeek.of throw DateTimeException first.
                    if (dayOfWeek != null) {
                        weekdays.add(dayOfWeek);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.DayOfWeek', but it was NULL.");
                    }
                }
            }
        } finally {
            query.close();
        }
    }
}
