/*
 * Loads each physical activity goal as a tree: the goal, its components, each component's choices,
 * and each choice's physical activity. getBetween reads one goal row; then loadComponents,
 * loadChoices and loadActivities each run one IN query per level. Each level collects the next
 * level's keys in a LongSparseArray before its own rows are turned into objects. Dates and
 * timestamps pass through Converters on the way in and out. Every public method runs through
 * CoroutinesRoom.execute with the transaction flag set, and the write methods reuse the
 * deleteAllStatement and upsertAdapter built in the constructor.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;
import app.data.entity.PhysicalActivityComponentChoiceEntity;
import app.data.entity.PhysicalActivityComponentChoiceWithPhysicalActivity;
import app.data.entity.PhysicalActivityComponentEntity;
import app.data.entity.PhysicalActivityComponentWithChoices;
import app.data.entity.PhysicalActivityEntity;
import app.data.entity.PhysicalActivityGoalEntity;
import app.data.entity.PhysicalActivityGoalWithComponents;
import androidx.room.util.RelationUtil;
import binding.BindingUtil;
import androidx.collection.LongSparseArray;
import converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import query.CollectionHasher;
import kotlin.Unit;
import sql.SqlBuilderUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class PhysicalActivityGoalDaoImpl implements PhysicalActivityGoalRoomDao {
    /**
     * Shared by both adapters and by getBetween to convert LocalDate and LocalDateTime values to
     * and from column values.
     */
    public final Converters converters = new Converters();
    public final RoomDatabase database;
    public final PhysicalActivityGoalDeleteAll deleteAllStatement;
    public final EntityUpsertionAdapter<PhysicalActivityGoalEntity> upsertAdapter;

    public PhysicalActivityGoalDaoImpl(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new PhysicalActivityGoalDeleteAll(database);
        // Inserts a goal and, on a unique-key conflict, runs the UPDATE below for the same entity
        // instead.
        this.upsertAdapter = new EntityUpsertionAdapter<>(
                new EntityInsertionAdapter<PhysicalActivityGoalEntity>(database) {
                    @Override
                    public String createQuery() {
                        return "INSERT INTO `PHYSICAL_ACTIVITY_GOALS` (`id`,`start_date`,`end_date`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement, PhysicalActivityGoalEntity entity) {
                        // Binds in column order: id, start_date, end_date, created_at, updated_at.
                        // Dates go in as text and timestamps as Long numbers; a null from a
                        // converter is bound as SQL NULL, so a goal without an end_date can be
                        // stored.
                        statement.bindLong(1, entity.getId());
                        converters.getClass();
                        String startDate = Converters.localDateToString(entity.getStartDate());
                        if (startDate == null) statement.bindNull(2);
                        else statement.bindString(2, startDate);
                        converters.getClass();
                        String endDate = Converters.localDateToString(entity.getEndDate());
                        if (endDate == null) statement.bindNull(3);
                        else statement.bindString(3, endDate);
                        Long createdAt = Converters.localDateTimeToLong(entity.getCreatedAt());
                        if (createdAt == null) statement.bindNull(4);
                        else statement.bindLong(4, createdAt);
                        Long updatedAt = Converters.localDateTimeToLong(entity.getUpdatedAt());
                        if (updatedAt == null) statement.bindNull(5);
                        else statement.bindLong(5, updatedAt);
                    }
                },
                new EntityDeletionOrUpdateAdapter<PhysicalActivityGoalEntity>(database) {
                    @Override
                    public String createQuery() {
                        return "UPDATE `PHYSICAL_ACTIVITY_GOALS` SET `id` = ?,`start_date` = ?,`end_date` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement, PhysicalActivityGoalEntity entity) {
                        statement.bindLong(1, entity.getId());
                        converters.getClass();
                        String startDate = Converters.localDateToString(entity.getStartDate());
                        if (startDate == null) statement.bindNull(2);
                        else statement.bindString(2, startDate);
                        converters.getClass();
                        String endDate = Converters.localDateToString(entity.getEndDate());
                        if (endDate == null) statement.bindNull(3);
                        else statement.bindString(3, endDate);
                        Long createdAt = Converters.localDateTimeToLong(entity.getCreatedAt());
                        if (createdAt == null) statement.bindNull(4);
                        else statement.bindLong(4, createdAt);
                        Long updatedAt = Converters.localDateTimeToLong(entity.getUpdatedAt());
                        if (updatedAt == null) statement.bindNull(5);
                        else statement.bindLong(5, updatedAt);
                        // The sixth placeholder is the WHERE id. It equals the SET id, so the row
                        // keeps its key.
                        statement.bindLong(6, entity.getId());
                    }
                });
    }

    /**
     * Returns the goal whose start_date is on or before startDate and whose end_date is absent or
     * on or after endDate. If several match, it picks the one with the smallest updated_at; it
     * completes with null when none matches.
     */
    @Override
    public Object getBetween(LocalDate startDate, LocalDate endDate, Continuation<? super PhysicalActivityGoalWithComponents> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery query = RoomSQLiteQuery.Companion.acquire("\n        SELECT *\n        FROM physical_activity_goals\n        WHERE start_date <= ? AND (end_date IS NULL OR end_date >= ?)\n        ORDER BY updated_at ASC\n        LIMIT 1\n        ", 2);
        Converters converters = this.converters;
        converters.getClass();
        // Arguments are bound before the callable is built, so the query object carries them into
        // the background call. When the converter returns null, NULL is bound, and start_date <=
        // NULL is never true, so no goal matches.
        String startDateText = Converters.localDateToString(startDate);
        if (startDateText == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, startDateText);
        }
        String endDateText = Converters.localDateToString(endDate);
        if (endDateText == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, endDateText);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomSQLiteQuery query1 = query;
                PhysicalActivityGoalDaoImpl dao = PhysicalActivityGoalDaoImpl.this;
                RoomDatabase database = dao.database;
                Converters converters = dao.converters;
                // The transaction puts the goal row and the relation queries run by loadComponents
                // on one consistent view of the database.
                database.beginTransaction();
                Object result = null;
                try {
                    Cursor c = DBUtil.query(database, query1, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
                        int startDateIndex = CursorUtil.getColumnIndexOrThrow(c, "start_date");
                        int endDateIndex = CursorUtil.getColumnIndexOrThrow(c, "end_date");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(c, "created_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(c, "updated_at");
                        // Keyed by goal id. Every goal found gets an empty list, so a goal with no
                        // components ends up with an empty list, not null.
                        LongSparseArray<ArrayList<PhysicalActivityComponentWithChoices>> map = new LongSparseArray<>();
                        while (c.moveToNext()) {
                            // A duplicate id is added only once.
                            long key = c.getLong(idIndex);
                            if (!map.containsKey(key)) {
                                map.put(key, new ArrayList<>());
                            }
                        }
                        c.moveToPosition(-1);
                        // Fills the lists before the row is turned into an entity, because the
                        // result takes its list from map.
                        dao.loadComponents(map);

                        if (c.moveToFirst()) {
                            long id = c.getLong(idIndex);
                            String startDateValue = c.isNull(startDateIndex) ? null : c.getString(startDateIndex);
                            converters.getClass();
                            // start_date and end_date are read as text, null-checked, and parsed
                            // back to LocalDate by the converter; end_date may stay null.
                            LocalDate goalStartDate = Converters.stringToLocalDate(startDateValue);
                            String endDateValue = c.isNull(endDateIndex) ? null : c.getString(endDateIndex);
                            LocalDate goalEndDate = Converters.stringToLocalDate(endDateValue);
                            // created_at and updated_at are required. A NULL column, or a null
                            // converter result, throws IllegalStateException; the transaction then
                            // ends without being marked successful, and the call fails.
                            Long createdAt = c.isNull(createdAtIndex) ? null : Long.valueOf(c.getLong(createdAtIndex));
                            LocalDateTime createdAtTime = Converters.longToLocalDateTime(createdAt);

                            if (createdAtTime == null) throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            Long updatedAt = null;
                            if (!c.isNull(updatedAtIndex)) {
                                updatedAt = c.getLong(updatedAtIndex);
                            }
                            LocalDateTime updatedAtTime = Converters.longToLocalDateTime(updatedAt);
                            if (updatedAtTime == null) throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            PhysicalActivityGoalEntity entity = new PhysicalActivityGoalEntity(id, goalStartDate, goalEndDate, createdAtTime, updatedAtTime);
                            // Only the first row is used, and LIMIT 1 makes it the only row
                            // anyway.
                            result = new PhysicalActivityGoalWithComponents(entity, map.get(c.getLong(idIndex)));
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        c.close();
                        query1.release();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }
        };
        // The cancellation signal lets Room stop the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, true, cancellationSignal, callable, continuation);
    }

    // Deletes every physical activity goal.
    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The pooled statement is acquired once per call and released in the outer
                // finally, whether the delete succeeds or throws.
                final SharedSQLiteStatement statement = deleteAllStatement;
                final RoomDatabase database = PhysicalActivityGoalDaoImpl.this.database;
                final SupportSQLiteStatement supportStatement = statement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        supportStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(supportStatement);
                }
            }
        }, continuation);
    }

    /**
     * Replaces each key's value in map with the PHYSICAL_ACTIVITIES row of that id. Keys with no
     * row keep the value they had, which is null when the map comes from loadChoices.
     */
    public final void loadActivities(LongSparseArray<PhysicalActivityEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for a single query; load them in batches.
        if (map.size() > 999) {
            // Room splits the keys into chunks of at most 999, so 1200 keys become chunks of 999
            // and 201. The false flag marks the values as single entities rather than shared
            // lists, so Room copies each chunk's results back into map.
            RelationUtil.recursiveFetchLongSparseArray(map, false, chunk -> {
                loadActivities(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`code`,`name`,`met`,`is_distance_activity`,`is_searchable` FROM `PHYSICAL_ACTIVITIES` WHERE `id` IN (");
        // The returned count is used as the argument count for acquire, so it must equal the
        // number of placeholders appended.
        int count = CollectionHasher.appendKeyPlaceholders(map, builder, ")");
        String queryText = builder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.Companion.acquire(queryText, count);
        int index = 1;
        // Walks map by position i from 0 to size-1, passing the returned index into the next call.
        for (int i = 0; i < map.size(); i++) {
            index = BindingUtil.bindKeyAt(map, i, statement, index, index, 1);
        }
        Cursor c = DBUtil.query(this.database, statement, false);
        try {
            int keyIndex = CursorUtil.getColumnIndex(c, "id");
            // Without an id column no row can be matched, so map is left as it was.
            if (keyIndex == -1) {
                return;
            }
            while (c.moveToNext()) {
                long key = c.getLong(keyIndex);
                if (map.containsKey(key)) {
                    // Fields follow the SELECT list: id, code, name, met as a float, and the two
                    // flag columns, where any non-zero int reads as true.
                    PhysicalActivityEntity pae = new PhysicalActivityEntity(
                            c.getLong(0),
                            c.getString(1),
                            c.getString(2),
                            c.getFloat(3),
                            c.getInt(4) != 0,
                            c.getInt(5) != 0
                    );
                    map.put(key, pae);
                }
            }
        } finally {
            c.close();
        }
    }

    /**
     * Appends to each key's list the PHYSICAL_ACTIVITY_COMPONENT_CHOICES rows of that component
     * id, each paired with its physical activity.
     */
    public final void loadChoices(LongSparseArray<ArrayList<PhysicalActivityComponentChoiceWithPhysicalActivity>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for a single query; load them in batches.
        if (map.size() > 999) {
            // The true flag marks the values as lists shared with map, so each chunk's appends
            // already land in map.
            RelationUtil.recursiveFetchLongSparseArray(map, true, chunk -> {
                loadChoices(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`physical_activity_component_id`,`physical_activity_id`,`choice`,`duration`,`times_a_week`,`category_code` FROM `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` WHERE `physical_activity_component_id` IN (");
        int count = CollectionHasher.appendKeyPlaceholders(map, builder, ")");
        String queryText = builder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.Companion.acquire(queryText, count);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            index = BindingUtil.bindKeyAt(map, i, statement, index, index, 1);
        }
        Cursor c = DBUtil.query(this.database, statement, true);
        try {
            int keyIndex = CursorUtil.getColumnIndex(c, "physical_activity_component_id");
            if (keyIndex == -1) {
                return;
            }
            // Collects the distinct physical_activity_id (column 2) of every choice row, with null
            // values; loadActivities then replaces each null with the activity it finds. This pass
            // must finish before the second pass reads map1.
            LongSparseArray<PhysicalActivityEntity> map1 = new LongSparseArray<>();
            while (c.moveToNext()) {
                map1.put(c.getLong(2), null);
            }
            // Rewinds so the second pass starts again from the first row.
            c.moveToPosition(-1);
            loadActivities(map1);

            while (c.moveToNext()) {
                ArrayList<PhysicalActivityComponentChoiceWithPhysicalActivity> values = map.get(c.getLong(keyIndex));
                if (values != null) {
                    // Columns are read by SELECT position: id, component id, activity id, choice,
                    // duration, times_a_week, category_code.
                    PhysicalActivityComponentChoiceEntity entity = new PhysicalActivityComponentChoiceEntity(
                            c.getLong(0),
                            c.getLong(1),
                            c.getLong(2),
                            c.getString(3),
                            c.getInt(4),
                            c.getInt(5),
                            c.getString(6)
                    );
                    // Null when no activity row had that id, so the pair can hold a null activity.
                    PhysicalActivityEntity physicalActivityEntity = map1.get(c.getLong(2));
                    values.add(new PhysicalActivityComponentChoiceWithPhysicalActivity(entity, physicalActivityEntity));
                }
            }
        } finally {
            c.close();
        }
    }

    /**
     * Appends to each goal id's list its PHYSICAL_ACTIVITY_COMPONENTS rows, each with its choices
     * already loaded.
     */
    public final void loadComponents(LongSparseArray<ArrayList<PhysicalActivityComponentWithChoices>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for a single query; load them in batches.
        if (map.size() > 999) {
            // The lists are shared with map, so the appends made for each chunk fill map directly.
            RelationUtil.recursiveFetchLongSparseArray(map, true, chunk -> {
                loadComponents(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = SqlBuilderUtil.newStringBuilder("SELECT `id`,`physical_activity_goal_id` FROM `PHYSICAL_ACTIVITY_COMPONENTS` WHERE `physical_activity_goal_id` IN (");
        int count = CollectionHasher.appendKeyPlaceholders(map, builder, ")");
        String queryText = builder.toString();
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.Companion.acquire(queryText, count);
        int index = 1;
        for (int i = 0; i < map.size(); i++) {
            index = BindingUtil.bindKeyAt(map, i, statement, index, index, 1);
        }
        Cursor c = DBUtil.query(this.database, statement, true);
        try {
            int keyIndex = CursorUtil.getColumnIndex(c, "physical_activity_goal_id");
            if (keyIndex == -1) {
                return;
            }
            // Keyed by component id (column 0). Each component gets an empty list before
            // loadChoices runs, so a component with no choices carries an empty list.
            LongSparseArray<ArrayList<PhysicalActivityComponentChoiceWithPhysicalActivity>> map1 = new LongSparseArray<>();
            while (c.moveToNext()) {
                long key = c.getLong(0);
                if (!map1.containsKey(key)) {
                    map1.put(key, new ArrayList<>());
                }
            }
            // Rewinds so the second pass sees every component row again.
            c.moveToPosition(-1);
            loadChoices(map1);

            while (c.moveToNext()) {
                // Rows whose goal id is not a key in map are ignored.
                ArrayList<PhysicalActivityComponentWithChoices> values = map.get(c.getLong(keyIndex));
                if (values != null) {
                    PhysicalActivityComponentEntity entity = new PhysicalActivityComponentEntity(
                            c.getLong(0),
                            c.getLong(1)
                    );
                    ArrayList<PhysicalActivityComponentChoiceWithPhysicalActivity> choices = map1.get(c.getLong(0));
                    values.add(new PhysicalActivityComponentWithChoices(entity, choices));
                }
            }
        } finally {
            c.close();
        }
    }

    @Override
    public Object insertAll(PhysicalActivityGoalEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // Hands the array to PhysicalActivityGoalUpsertCallable, which runs the upsert inside its
        // own transaction.
        return CoroutinesRoom.execute(database, true, new PhysicalActivityGoalUpsertCallable(this, entities), continuation);
    }
}
