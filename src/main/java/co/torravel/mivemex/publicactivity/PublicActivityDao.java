/*
 * greenDAO data-access object that stores PublicActivity records in the PUBLIC_ACTIVITY table.
 * bindValues fills an insert or update statement from an entity, and readEntity rebuilds an entity
 * from a cursor row. Properties names the same eight columns. All three follow one column order:
 * Properties ordinal n is cursor column n and statement parameter n + 1. Dates are stored as epoch
 * milliseconds and read back into java.util.Date, and a null field stays SQL NULL.
 */
package co.torravel.mivemex.publicactivity;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import publicactivity.PublicActivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import app.database2.MivemexDatabase;
public final class PublicActivityDao extends AbstractDao<PublicActivity, Long> {

    public static final String TABLENAME = "PUBLIC_ACTIVITY";

    public PublicActivityDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PublicActivity o) {
        PublicActivity entity = (PublicActivity) o;
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
        
        long id = entity.recordId;
        stmt.bindLong(1, id);
 
        String key = entity.key;
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        java.util.Date begin_date = entity.beginDate;
        if (begin_date != null) {
            // Dates are bound as milliseconds since the epoch via getTime; for example, a Date
            // 1500 ms after the epoch is stored as 1500.
            stmt.bindLong(3, begin_date.getTime());
        }
 
        java.util.Date old_begin_date = entity.oldBeginDate;
        if (old_begin_date != null) {
            stmt.bindLong(4, old_begin_date.getTime());
        }
 
        java.util.Date new_begin_date = entity.newBeginDate;
        if (new_begin_date != null) {
            stmt.bindLong(5, new_begin_date.getTime());
        }
 
        java.util.Date notified_at = entity.notifiedAt;
        if (notified_at != null) {
            stmt.bindLong(6, notified_at.getTime());
        }
 
        java.util.Date created_at = entity.createdAt;
        if (created_at != null) {
            stmt.bindLong(7, created_at.getTime());
        }
 
        java.util.Date updated_at = entity.updatedAt;
        if (updated_at != null) {
            stmt.bindLong(8, updated_at.getTime());
        }
    }

    @Override
    public final Long getKey(PublicActivity o) {
        PublicActivity entity = (PublicActivity) o;
        // Returns null for a null entity, which hasKey then reports as false.
        return entity != null ? entity.recordId : null;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final PublicActivity readEntity(Cursor cursor, int offset) {
        // Column indexes are fixed at 0 to 7 and offset is not added, so the cursor must list this
        // table's columns first, in Properties order.
        Long recordId = cursor.getLong(0);
        String key = cursor.isNull(1) ? null : cursor.getString(1);
        java.util.Date beginDate = cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2));
        java.util.Date oldBeginDate = cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3));
        java.util.Date newBeginDate = cursor.isNull(4) ? null : new java.util.Date(cursor.getLong(4));
        java.util.Date notifiedAt = cursor.isNull(5) ? null : new java.util.Date(cursor.getLong(5));
        java.util.Date createdAt = cursor.isNull(6) ? null : new java.util.Date(cursor.getLong(6));
        java.util.Date updatedAt = cursor.isNull(7) ? null : new java.util.Date(cursor.getLong(7));
        // Only the id and the two timestamps go through the constructor; the other fields are
        // assigned afterwards.
        PublicActivity entity = new PublicActivity(
                recordId,
                createdAt,
                updatedAt
        );
        entity.key = key;
        entity.beginDate = beginDate;
        entity.oldBeginDate = oldBeginDate;
        entity.newBeginDate = newBeginDate;
        entity.notifiedAt = notifiedAt;
        return entity;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * After an insert, writes SQLite's new row id into the entity so that later updates and
     * deletes of the same object reach that row, and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(PublicActivity o, long rowId) {
        ((PublicActivity) o).recordId = rowId;
        return rowId;
    }

    /**
     * Column properties of the PUBLIC_ACTIVITY table.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, mapped to column "_id".
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property BeginDate = new Property(2, java.util.Date.class, "beginDate", false, "BEGIN_DATE");
        public final static Property OldBeginDate = new Property(3, java.util.Date.class, "oldBeginDate", false, "OLD_BEGIN_DATE");
        public final static Property NewBeginDate = new Property(4, java.util.Date.class, "newBeginDate", false, "NEW_BEGIN_DATE");
        public final static Property NotifiedAt = new Property(5, java.util.Date.class, "notifiedAt", false, "NOTIFIED_AT");
        public final static Property CreatedAt = new Property(6, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(7, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublicActivity entity) {
        // Unwraps greenDAO's statement wrapper to reach the Android SQLiteStatement that the main
        // bindValues writes to.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PublicActivity entity) {
        return getKey(entity) != null;
    }

    /**
     * Tells greenDAO that the entity's fields can be written, which it relies on to set recordId
     * through updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, PublicActivity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
