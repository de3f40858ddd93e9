package co.torravel.mivemex.food;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import database.DatabaseSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import app.data.model.TimestampedRecord;

import session.DaoSession;

/**
 * DAO for Food
 * 
 */
public final class FoodDao extends AbstractDao {

    public static class Properties {
        /**
         * The key is a primitive long, so it is never null. This is why z reads column 0 without
         * an isNull check.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Translated_name = new Property(1, String.class, "translated_name", false, "TRANSLATED_NAME");
        public final static Property CreatedAt = new Property(2, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public DaoSession daoSession;


    public FoodDao(DaoConfig config, DatabaseSession session) {
        super(config, session);
    }

    public static final String TABLENAME = "FOOD";

    @Override
    public final void attachEntity(Object entity) {
        ((TimestampedRecord) entity).links = daoSession;
    }

    /** @inheritdoc */
    @Override
    public final Object z(Cursor cursor) {
        return cursor.getLong(0);
    }


    @Override
    public final Object y(Cursor cursor) {
        // The constructor takes only the id and the dates. The name is set afterwards from column
        // 1.
        TimestampedRecord entity = new TimestampedRecord( //
            cursor.getLong(0), // id
            cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2)), // createdAt
            cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3)) // updatedAt
        );
        entity.translatedName = cursor.isNull(1) ? null : cursor.getString(1);
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Object D(long rowId, Object entity) {
        ((TimestampedRecord) entity).recordId = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object getKey(Object o) {
        TimestampedRecord entity = (TimestampedRecord) o;
        return entity != null ? entity.recordId : null;
    }
    
    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        TimestampedRecord entity = (TimestampedRecord) o;
        // The statement is reused. Clearing it keeps a skipped null name or date from inheriting
        // the previous row's value.
        stmt.clearBindings();
 
        // The id is always bound. An entity must carry its id before it is saved, because this DAO
        // never leaves the key for SQLite to fill.
        long localId = entity.recordId;
        stmt.bindLong(1, localId);
 
        String translatedName = entity.translatedName;
        if (translatedName != null) {
            stmt.bindString(2, translatedName);
        }
 
        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds. For example, a Date 1000 ms after the epoch
            // is stored as 1000, and y turns it back with new Date(1000).
            stmt.bindLong(3, createdAt.getTime());
        }
 
        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
    }
    
}
