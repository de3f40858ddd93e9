/*
 * Stores RankedEntity objects in REMOTE_SHOPPING_LIST_KEY through greenDAO. rank is written to
 * PREV_PAGE and score to NEXT_PAGE, both nullable, followed by the two timestamps. readEntity
 * reads the same columns back by index and sets rank and score after construction. When greenDAO
 * attaches an entity, the entity receives the database reference held in keyProperty.
 */
package co.torravel.mivemex.shoppinglist;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.data.model2.RankedEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.database2.MivemexDatabase;
public final class RemoteShoppingListKeyDao
        extends AbstractDao<RankedEntity, Long> {

    public static final String TABLENAME = "REMOTE_SHOPPING_LIST_KEY";

    /**
     * Ordinals are cursor indexes in readEntity; the bind indexes in bindValues are one higher.
     */
    public static class Properties {
        public static final Property Id =
                new Property(0, long.class, "id", true, "_id");
        public static final Property PrevPage =
                new Property(1, Integer.class, "prevPage", false, "PREV_PAGE");
        public static final Property NextPage =
                new Property(2, Integer.class, "nextPage", false, "NEXT_PAGE");
        public static final Property CreatedAt =
                new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt =
                new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public RemoteShoppingListKeyDao(org.greenrobot.greendao.internal.DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the id, the nullable rank and score, and then the timestamps. createdAt and updatedAt
     * are dereferenced without a check, so both must be set before an insert or update.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RankedEntity o) {
        RankedEntity entity = (RankedEntity) o;
        stmt.clearBindings();
        stmt.bindLong(1, entity.recordId);
        Integer prevPage = entity.rank;
        if (prevPage != null) {
            stmt.bindLong(2, prevPage);
        }
        Integer nextPage = entity.score;
        if (nextPage != null) {
            stmt.bindLong(3, nextPage);
        }
        // Timestamps go in as epoch milliseconds; for example, a Date at 1500 ms after the epoch
        // is stored as 1500.
        stmt.bindLong(4, entity.createdAt.getTime());
        stmt.bindLong(5, entity.updatedAt.getTime());
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * Rebuilds the entity from columns 0 to 4 in Properties order; only the two page columns are
     * checked for NULL.
     */
    @Override
    public final RankedEntity readEntity(Cursor cursor, int offset) {
        Long recordId = cursor.getLong(0);
        // NULL page columns come back as null, matching the conditional binds in bindValues.
        Integer rank = cursor.isNull(1) ? null : cursor.getInt(1);
        Integer score = cursor.isNull(2) ? null : cursor.getInt(2);
        Date createdAt = new Date(cursor.getLong(3));
        Date updatedAt = new Date(cursor.getLong(4));

        RankedEntity entity =
                new RankedEntity(recordId, createdAt, updatedAt);
        entity.rank = rank;
        entity.score = score;

        return entity;
    }

    @Override
    public final Long getKey(RankedEntity o) {
        RankedEntity rankedEntity = (RankedEntity) o;
        return rankedEntity != null ? rankedEntity.recordId : null;
    }

    /**
     * Writes the row id SQLite assigned on insert back into recordId so later updates or deletes
     * of the same object reach that row.
     */
    @Override
    public final Long updateKeyAfterInsert(RankedEntity o, long rowId) {
        RankedEntity shoppingListKey = (RankedEntity) o;
        shoppingListKey.recordId = rowId;
        return rowId;
    }

    /**
     * Database reference copied into each attached entity; until it is assigned, attached entities
     * get null links.
     */
    public MivemexDatabase keyProperty;

    /**
     * greenDAO calls this when an entity is attached to the DAO, for example after loading or
     * inserting it.
     */
    @Override
    public final void attachEntity(RankedEntity o) {
        RankedEntity rankedEntity = (RankedEntity) o;
        rankedEntity.links = keyProperty;
    }

    /**
     * Unwraps greenDAO's statement wrapper so both paths share one binding routine.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RankedEntity entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(RankedEntity entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, RankedEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
