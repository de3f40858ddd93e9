/*
 * Maps tag entities to and from SQLite rows through greenDAO. Writes go through bindValues, which
 * puts recordId and name at statement positions 1 and 2. Reads go through readKey and readEntity,
 * which take the key from cursor column 0 and the name from column 1. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity. Column positions are fixed, so
 * the offset greenDAO passes is ignored.
 */
package co.torravel.mivemex.tag;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.shared.BaseRecord;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import app.database2.MivemexDatabase;
import app.tag.TagEntity;

/**
 * Maps TagEntity rows to the "TAG" table. The ordinal in each Property is the cursor column
 * index read below.
 */
public final class TagDao extends AbstractDao<TagEntity, Long> {

    public static final String TABLENAME = "TAG";

    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public TagDao(DaoConfig config, MivemexDatabase session) {
        super(config, session);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TagEntity o) {
        TagEntity entity = (TagEntity) o;
        // Clears the previous entity's values first so a reused statement never carries over an
        // old name; a null name then leaves position 2 unbound, which SQLite writes as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.recordId);

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final TagEntity readEntity(Cursor cursor, int offset) {
        // A NULL name column becomes a null name; the constructor takes the name before the id.
        TagEntity entity = new TagEntity(
                (cursor.isNull(1)) ? null : cursor.getString(1),
                cursor.getLong(0)
        );
        return entity;
    }

    @Override
    public final Long getKey(TagEntity o) {
        BaseRecord entity = (TagEntity) o;
        return (entity != null) ? entity.recordId : null;
    }

    @Override
    public final Long updateKeyAfterInsert(TagEntity o, long rowId) {
        ((TagEntity) o).recordId = rowId;
        return rowId;
    }

    /**
     * Unwraps to the Android SQLiteStatement overload, so the statement must come from an Android
     * SQLite database.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TagEntity entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(TagEntity entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, TagEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
