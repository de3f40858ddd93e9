/*
 * Stores MisaVexItem entries as rows holding an id, the food text and two optional timestamps.
 * bindValues and readEntity use the same column order. updateKeyAfterInsert copies the new row id
 * back into recordId, which getKey and hasKey read. Refreshing an existing item in place is
 * rejected.
 */
package co.torravel.mivemex.misavex;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.misavex.MisaVexItem;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.database2.MivemexDatabase;
/**
 * Maps MisaVexItem objects to rows of FORBIDDEN_FOOD, with columns in Properties order.
 */
public final class MisaVexDao extends AbstractDao<MisaVexItem, Long> {

    public static final String TABLENAME = "FORBIDDEN_FOOD";

    /**
     * Position 1 takes the record id and position 2 the food. The timestamps go to positions 3 and
     * 4 as epoch milliseconds, or stay NULL after clearBindings.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MisaVexItem object) {
        MisaVexItem entity = (MisaVexItem) object;

        stmt.clearBindings();
        stmt.bindLong(1, entity.recordId);
        // Android's bindString rejects a null value, so food must be set before the item is
        // written.
        stmt.bindString(2, entity.food);

        java.util.Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(3, createdAt.getTime());
        }

        java.util.Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
    }

    public MisaVexDao(org.greenrobot.greendao.internal.DaoConfig db, MivemexDatabase config) {
        super(db, config);
    }

    /**
     * Records the SQLite row id on the item so it can later be updated or deleted.
     */
    @Override
    public final Long updateKeyAfterInsert(MisaVexItem object, long rowId) {
        ((MisaVexItem) object).recordId = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(MisaVexItem object) {
        MisaVexItem entity = (MisaVexItem) object;
        return entity != null ? entity.recordId : null;
    }

    /**
     * Reads the key from column 0 without a null check, so every row is expected to have an id.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * The constructor takes only the id and the timestamps, so food is read from column 1 first
     * and assigned afterwards.
     */
    @Override
    public final MisaVexItem readEntity(Cursor cursor, int offset) {
        String food = cursor.getString(1);
        MisaVexItem entity = new MisaVexItem(
                cursor.getLong(0), // id
                cursor.isNull(2) ? null : new Date(cursor.getLong(2)),
                cursor.isNull(3) ? null : new Date(cursor.getLong(3))
        );
        entity.food = food;
        return entity;
    }

    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Food = new Property(1, String.class, "food", false, "FOOD");
        public final static Property CreatedAt = new Property(2, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MisaVexItem entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    /**
     * True only when getKey yields a non-null id.
     */
    @Override
    protected final boolean hasKey(MisaVexItem entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, MisaVexItem entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
