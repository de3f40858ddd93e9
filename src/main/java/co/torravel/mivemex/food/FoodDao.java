/*
 * Maps TimestampedRecord entities to rows of the FOOD table for greenDAO. bindValues writes an
 * entity's id, title and timestamps as statement parameters, and readEntity and readKey rebuild
 * them from a cursor. updateKeyAfterInsert and getKey carry the SQLite row id in recordId, and the
 * entity's title field is stored in the TRANSLATED_NAME column.
 */
package co.torravel.mivemex.food;


import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database2.MivemexDatabase;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import app.data.model.TimestampedRecord;

import app.database2.MivemexDatabase;
/**
 * DAO for Food
 * 
 */
public final class FoodDao extends AbstractDao<TimestampedRecord, Long> {

    public static class Properties {
        /**
         * The key is a primitive long, so it is never null. This is why readKey reads column 0 without
         * an isNull check.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Translated_name = new Property(1, String.class, "translated_name", false, "TRANSLATED_NAME");
        public final static Property CreatedAt = new Property(2, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public MivemexDatabase daoSession;


    public FoodDao(DaoConfig config, MivemexDatabase session) {
        super(config, session);
    }

    public static final String TABLENAME = "FOOD";

    @Override
    public final void attachEntity(TimestampedRecord entity) {
        ((TimestampedRecord) entity).links = daoSession;
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads column 0 whatever offset is passed, so the cursor must start with _id.
        return cursor.getLong(0);
    }


    @Override
    public final TimestampedRecord readEntity(Cursor cursor, int offset) {
        // The constructor takes only the id and the dates, and title is filled afterwards from
        // column 1. Either timestamp may be NULL and then stays null on the entity.
        TimestampedRecord entity = new TimestampedRecord( //
            cursor.getLong(0), // id
            cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2)), // createdAt
            cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3)) // updatedAt
        );
        entity.title = cursor.isNull(1) ? null : cursor.getString(1);
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TimestampedRecord entity, long rowId) {
        ((TimestampedRecord) entity).recordId = rowId;
        // The row id SQLite assigned becomes recordId and is returned as this entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(TimestampedRecord o) {
        TimestampedRecord entity = (TimestampedRecord) o;
        // hasKey treats a null result here as an entity without a key.
        return entity != null ? entity.recordId : null;
    }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, TimestampedRecord o) {
        TimestampedRecord entity = (TimestampedRecord) o;
        // Cleared first because statements are reused; a column skipped below for a null value
        // then binds as SQL NULL rather than keeping an earlier row's value.
        stmt.clearBindings();
 
        // The id is always bound, so an insert writes recordId into _id instead of letting SQLite
        // pick the row id.
        long localId = entity.recordId;
        stmt.bindLong(1, localId);
 
        // A null title leaves TRANSLATED_NAME NULL, and readEntity then reads it back as null.
        String translatedName = entity.title;
        if (translatedName != null) {
            stmt.bindString(2, translatedName);
        }
 
        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds. For example, a Date 1000 ms after the epoch
            // is stored as 1000, and readEntity turns it back with new Date(1000).
            stmt.bindLong(3, createdAt.getTime());
        }
 
        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
    }
    

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimestampedRecord entity) {
        // Works only when greenDAO wraps an Android SQLiteStatement; any other statement fails the
        // cast with ClassCastException.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(TimestampedRecord entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, TimestampedRecord entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
