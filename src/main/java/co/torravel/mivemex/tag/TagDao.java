package co.torravel.mivemex.tag;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.shared.BaseRecord;

import org.greenrobot.greendao.Property;
import dao.EntityDao;

import daoconfig.TableConfig;

import database.DatabaseSession;

import model.TagEntity;

/**
 * Maps TagEntity rows to the "TAG" table. The ordinal in each Property is the cursor column
 * index read below.
 */
public final class TagDao extends EntityDao {

    public static final String TABLENAME = "TAG";

    public static class Properties {
        /**
         * The primary key is stored in the "_id" column at cursor index 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public TagDao(TableConfig config, DatabaseSession session) {
        super(config, session);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        TagEntity entity = (TagEntity) o;
        // Clearing first means a null name leaves parameter 2 as SQL NULL rather than a value left
        // over from an earlier row.
        stmt.clearBindings();
        // Statement parameters are 1-based, while cursor columns below are 0-based.
        stmt.bindLong(1, entity.id);

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.getLong(0);
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        // The constructor takes the name first and the id second, the reverse of the column order.
        TagEntity entity = new TagEntity(
                (cursor.isNull(1)) ? null : cursor.getString(1),
                cursor.getLong(0)
        );
        return entity;
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public final Object getKey(Object o) {
        BaseRecord entity = (TagEntity) o;
        return (entity != null) ? entity.id : null;
    }

    /**
     * Copies the SQLite row id into the entity so it holds its key after insert.
     */
    @Override
    public final Object updateKeyAfterInsert(long rowId, Object o) {
        ((TagEntity) o).id = rowId;
        return rowId;
    }
}
