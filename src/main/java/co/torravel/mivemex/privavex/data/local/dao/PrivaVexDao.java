/*
 * Maps ActivityEntry entities to the FOOD_DIARY table for greenDAO. bindValues writes an entity as
 * statement parameters, readEntity rebuilds it from a cursor, and updateKeyAfterInsert and getKey
 * carry the SQLite row id in recordId. The DATE column holds a LocalDate turned into epoch
 * milliseconds by LocalDateUtils and read back through CursorDates. getFoodDiariesToSync reads
 * across this table, the meal table and the meal component table, so it depends on their TABLENAME
 * constants and on IS_SYNC being stored as 0 or 1.
 */
package co.torravel.mivemex.privavex.data.local.dao;


import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.android.CursorDates;

import app.database2.MivemexDatabase;
import diary.ActivityEntry;

import java.time.LocalDate;

import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database2.MivemexDatabase;
import app.lambdas.LocalDateUtils;

/**
 * DAO for ActivityEntry
 * 
 */
public final class PrivaVexDao extends AbstractDao<ActivityEntry, Long> {

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property MealPlanVersionId = new Property(3, Long.class, "mealPlanVersionId", false, "MEAL_PLAN_VERSION_ID");
        public final static Property Uuid = new Property(4, String.class, "uuid", false, "UUID");
        public final static Property IsSync = new Property(5, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property WasDeleted = new Property(6, boolean.class, "wasDeleted", false, "WAS_DELETED");
        public final static Property CreatedAt = new Property(7, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(8, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public MivemexDatabase daoSession;


    public PrivaVexDao(DaoConfig config, MivemexDatabase session) {
        super(config, session);
    }

    public static final String TABLENAME = "FOOD_DIARY";

    /**
     * The diaries that hold a change the server has not seen: the diary itself, one of its meals
     * or one of those meals' components is not synced. Deleted rows count, so that their deletion
     * is sent.
     */
    public final java.util.List<ActivityEntry> getFoodDiariesToSync() {
        // greenDAO's queryRaw puts this text after a select from FOOD_DIARY aliased T and binds
        // the three "0" arguments to the three ? marks in order. Example: diary 5 and its meal 12
        // are synced, but a component with FOOD_DIARY_MEAL_ID 12 has IS_SYNC 0. The third clause
        // finds meal 12 and yields FOOD_DIARY_ID 5. Diary 5 is returned once, because IN matches
        // it however many of its children are unsynced.
        return queryRaw("WHERE T.IS_SYNC = ? OR T._id IN (SELECT FOOD_DIARY_ID FROM " + PrivaVexMealDao.TABLENAME
                + " WHERE IS_SYNC = ?) OR T._id IN (SELECT M.FOOD_DIARY_ID FROM " + PrivaVexMealDao.TABLENAME + " M JOIN "
                + PrivaVexBelteDorDao.TABLENAME + " C ON C.FOOD_DIARY_MEAL_ID = M._id WHERE C.IS_SYNC = ?)", "0", "0", "0");
    }

    @Override
    public final void attachEntity(ActivityEntry entity) {
        ((ActivityEntry) entity).links = daoSession;
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Ignores offset and reads column 0, so the cursor must start with _id.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }


    @Override
    public final ActivityEntry readEntity(Cursor cursor, int offset) {
        // A NULL _id makes the requireNonNull check below throw a NullPointerException instead of
        // producing an entity without a key.
        Long id = cursor.isNull(0) ? null : cursor.getLong(0);
        // a food diary row read from the database must have an id
        Objects.requireNonNull(id);
        // Column indexes equal the Properties ordinals, and bind indexes are one higher.
        ActivityEntry entity = new ActivityEntry( //
                id, // id
                cursor.isNull(7) ? null : new java.util.Date(cursor.getLong(7)), // createdAt
                cursor.isNull(8) ? null : new java.util.Date(cursor.getLong(8)) // updatedAt
        );
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1); // remote id
        // The DATE column is written through LocalDateUtils.toEpochMillis in bindValues. Reading must use
        // the same encoding, or dates shift when they round-trip.
        entity.date = CursorDates.readDate(cursor, 0, 2); // date
        // mealPlanId is kept in the MEAL_PLAN_VERSION_ID column.
        entity.mealPlanId = cursor.isNull(3) ? null : cursor.getLong(3); // meal plan version id
        entity.uuid = cursor.isNull(4) ? null : cursor.getString(4); // uuid
        // IS_SYNC and WAS_DELETED hold 1 or 0 as written by bindValues, so any non-zero value
        // reads as true; WAS_DELETED lands in pendingDelete.
        entity.isSync = cursor.getShort(5) != 0; // is sync
        entity.pendingDelete = cursor.getShort(6) != 0; // was deleted
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ActivityEntry entity, long rowId) {
        ((ActivityEntry) entity).recordId = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(ActivityEntry o) {
        ActivityEntry entity = (ActivityEntry) o;
        return entity != null ? entity.recordId : null;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ActivityEntry o) {
        ActivityEntry entity = (ActivityEntry) o;
        // Cleared first because statements are reused; every column skipped below for a null value
        // then stays SQL NULL instead of holding the previous entity's value.
        stmt.clearBindings();
 
        Long localId = entity.recordId;
        // A null recordId leaves _id NULL, so SQLite assigns a new row id on insert.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        LocalDate date = entity.date;
        // A null date leaves the DATE column NULL.
        if (date != null) {
            stmt.bindLong(3, LocalDateUtils.toEpochMillis(date));
        }

        Long mealPlanVersionId = entity.mealPlanId;
        if (mealPlanVersionId != null) {
            stmt.bindLong(4, mealPlanVersionId);
        }

        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(5, uuid);
        }
        // Stored as 1 or 0 so that getFoodDiariesToSync can find unsynced diaries by comparing
        // IS_SYNC with 0.
        stmt.bindLong(6, entity.isSync ? 1L: 0L);
        stmt.bindLong(7, entity.pendingDelete ? 1L: 0L);

        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(8, createdAt.getTime());
        }
 
        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(9, updatedAt.getTime());
        }
    }
    

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivityEntry entity) {
        // Works only when greenDAO wraps an Android SQLiteStatement; any other statement makes the
        // cast throw ClassCastException.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(ActivityEntry entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, ActivityEntry entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
