/*
 * Maps NutritionEntry entities to the FOOD_DIARY_MEAL_COMPONENT table for greenDAO, each row being
 * one component of a food diary meal linked through FOOD_DIARY_MEAL_ID. bindValues writes an
 * entity as statement parameters, readEntity rebuilds one from a cursor, and updateKeyAfterInsert
 * and getKey carry the SQLite row id in recordId. listForPrivaVexMeal keeps one compiled query in
 * privaVexMealQuery, built on first use under a lock and then used by each thread through its own
 * copy. PrivaVexDao also uses TABLENAME in its sync query.
 */
package co.torravel.mivemex.privavex.data.local.dao;


import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database2.MivemexDatabase;
import diary.NutritionEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
/**
 * DAO for PrivaVexBelteDor
 * 
 */
public final class PrivaVexBelteDorDao extends AbstractDao<NutritionEntry, Long> {

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        /**
         * Field and column names differ here: belteDorId is kept in MEAL_COMPONENT_ID,
         * privaVexMealId in FOOD_DIARY_MEAL_ID and zalriMexId in MEAL_COMPONENT_CHOICE_ID.
         */
        public final static Property BelteDorId = new Property(2, Long.class, "belteDorId", false, "MEAL_COMPONENT_ID");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property IsSync = new Property(4, boolean.class, "isSync", false, "IS_SYNC");
        /**
         * Stored as 1 or 0, and readEntity loads it into the entity's pendingDelete field.
         */
        public final static Property WasDeleted = new Property(5, boolean.class, "wasDeleted", false, "WAS_DELETED");
        public final static Property CreatedAt = new Property(6, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(7, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Primitive long, so column 8 is read without a null check. bindValues always writes it
         * from privaVexMealId.
         */
        public final static Property PrivaVexMealId = new Property(8, long.class, "privaVexMealId", false, "FOOD_DIARY_MEAL_ID");
        public final static Property ZalriMexId = new Property(9, Long.class, "zalriMexId", false, "MEAL_COMPONENT_CHOICE_ID");
    }

    public MivemexDatabase daoSession;

    /**
     * Built once by listForPrivaVexMeal and then reused; the null check that creates it is
     * synchronized on this DAO.
     */
    public Query<NutritionEntry> privaVexMealQuery;

    public PrivaVexBelteDorDao(DaoConfig config, MivemexDatabase session) {
        super(config, session);
    }

    public static final String TABLENAME = "FOOD_DIARY_MEAL_COMPONENT";

    @Override
    public final void attachEntity(NutritionEntry entity) {
        ((NutritionEntry) entity).links = daoSession;
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Ignores offset and reads column 0, so the cursor must begin with _id.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }


    @Override
    public final NutritionEntry readEntity(Cursor cursor, int offset) {
        // Only the id and the dates go through the constructor; every other column is assigned
        // afterwards from the index of its Properties ordinal.
        NutritionEntry entity = new NutritionEntry( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(6) ? null : new java.util.Date(cursor.getLong(6)), // createdAt
            cursor.isNull(7) ? null : new java.util.Date(cursor.getLong(7)) // updatedAt
        );
        entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1); // remoteId
        entity.belteDorId = cursor.isNull(2) ? null : cursor.getLong(2); // belteDorId
        entity.uuid = cursor.isNull(3) ? null : cursor.getString(3); // uuid
        // bindValues writes booleans as 1 or 0, so any non-zero value reads back as true.
        entity.isSync = cursor.getShort(4) != 0; // isSync
        entity.pendingDelete = cursor.getShort(5) != 0; // wasDeleted
        entity.privaVexMealId = cursor.getLong(8); // privaVexMealId
        entity.zalriMexId = cursor.isNull(9) ? null : cursor.getLong(9); // zalriMexId
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(NutritionEntry entity, long rowId) {
        ((NutritionEntry) entity).recordId = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(NutritionEntry o) {
        NutritionEntry entity = (NutritionEntry) o;
        return entity != null ? entity.recordId : null;
    }
    
    /** Lists the components of a food diary meal; unless isSync is set, only rows with WAS_DELETED = 0 are returned. */
    public final ArrayList<NutritionEntry> listForPrivaVexMeal(long privaVexMealId, boolean isSync) {
        // The lock keeps two threads from both building the query the first time; after that the
        // cached query is only read.
        synchronized (this) {
            if (privaVexMealQuery == null) {
                QueryBuilder<NutritionEntry> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder that setParameter(0) fills with the meal id on
                // each call. By default, the IN list of 1 and 0 matches deleted and undeleted rows
                // alike.
                queryBuilder.where(Properties.PrivaVexMealId.eq(null), Properties.WasDeleted.in((List) Arrays.asList(new Integer[]{1, 0})));
                privaVexMealQuery = queryBuilder.build();
            }
        }
        // greenDAO queries are bound to one thread, so each caller works on its own copy, and
        // setting parameters here does not disturb other threads.
        Query<NutritionEntry> query = privaVexMealQuery.forCurrentThread();
        query.setParameter(0, privaVexMealId);
        if (!isSync) {
            query.setParameter(1, Collections.singletonList(0));
        }
        return (ArrayList) query.list();
    }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, NutritionEntry o) {
        NutritionEntry entity = (NutritionEntry) o;
        // Cleared first because statements are reused; a column skipped below for a null value
        // then goes in as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long localId = entity.recordId;
        // A null recordId leaves _id NULL, so SQLite assigns the row id on insert.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        Long remoteId = entity.remoteId;
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long belteDorId = entity.belteDorId;
        if (belteDorId != null) {
            stmt.bindLong(3, belteDorId);
        }
 
        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
        // Booleans are stored as 1 for true and 0 for false, the form that readEntity's
        // getShort(...) != 0 expects.
        stmt.bindLong(5, entity.isSync ? 1L: 0L);
        stmt.bindLong(6, entity.pendingDelete ? 1L: 0L);
 
        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(7, createdAt.getTime());
        }
 
        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(8, updatedAt.getTime());
        }
        // FOOD_DIARY_MEAL_ID is required, so privaVexMealId is always bound. The choice id in zalriMexId
        // may stay NULL.
        stmt.bindLong(9, entity.privaVexMealId);
 
        Long zalriMexId = entity.zalriMexId;
        if (zalriMexId != null) {
            stmt.bindLong(10, zalriMexId);
        }
    }
    

    @Override
    protected final void bindValues(DatabaseStatement stmt, NutritionEntry entity) {
        // Works only when the wrapped statement is an Android SQLiteStatement; otherwise the cast
        // throws ClassCastException.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(NutritionEntry entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, NutritionEntry entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
