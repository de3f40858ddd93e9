/*
 * Stores TimestampedRestAttributes rows in the greenDAO table RECIPE_COMPONENT, using four
 * columns: the key, two dates as epoch milliseconds, and the entity's timestamp field. bindValues
 * and readEntity use the same column order. Properties names the fourth column RECIPE_ID, and
 * listByRecipeId filters on it. That query is built once under a lock and kept in
 * recipeComponentsQuery to be shared, while each call works on a per-thread copy.
 */
package co.torravel.mivemex.recipecomponent;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.model.rest.TimestampedRestAttributes;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;


import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.internal.DaoConfig;
import app.database2.MivemexDatabase;
public final class RecipeComponentDao extends AbstractDao<TimestampedRestAttributes, Long> {
    public static final String TABLENAME = "RECIPE_COMPONENT";
    public MivemexDatabase daoSession;
    /**
     * Null until the first listByRecipeId call builds it, and reused after that.
     */
    public Query<TimestampedRestAttributes> recipeComponentsQuery;

    public RecipeComponentDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TimestampedRestAttributes entity) {
        TimestampedRestAttributes item = (TimestampedRestAttributes) entity;

        stmt.clearBindings();

        stmt.bindLong(1, item.recordId);

        Date createdAt = item.createdAt;
        if (createdAt != null) {
            stmt.bindLong(2, createdAt.getTime());
        }
 
        Date updatedAt = item.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(3, updatedAt.getTime());
        }
 
        // Bound at position 4 with no null check; Properties calls this column RECIPE_ID.
        stmt.bindLong(4, item.timestamp);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final Long getKey(TimestampedRestAttributes entity) {
        TimestampedRestAttributes entity1 = (TimestampedRestAttributes) entity;
        if (entity1 != null) return entity1.recordId;
        return null;
    }

    @Override
    public final TimestampedRestAttributes readEntity(Cursor cursor, int offset) {
        Long recordId = cursor.getLong(0);

        // Only the two dates are checked for NULL; the key and the fourth column are read with
        // getLong directly.
        Date createdAt = cursor.isNull(1) ? null : new Date(cursor.getLong(1));

        Date updatedAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));

        // The fourth column, named RECIPE_ID in Properties, is loaded into the timestamp field.
        final long timestamp = cursor.getLong(3);

        TimestampedRestAttributes entity = new TimestampedRestAttributes(recordId, createdAt, updatedAt);
        entity.timestamp = timestamp;

        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(TimestampedRestAttributes entity, long rowId) {
        ((TimestampedRestAttributes) entity).recordId = rowId;
        return rowId;
    }

    @Override
    public final void attachEntity(TimestampedRestAttributes entity) {
        ((TimestampedRestAttributes) entity).links = daoSession;
    }

    public final ArrayList listByRecipeId(long recipeId) {
        // The lock on this DAO keeps two threads from building the query at once, so only the
        // first call builds it.
        synchronized (this) {
            if (recipeComponentsQuery == null) {
                QueryBuilder<TimestampedRestAttributes> queryBuilder = queryBuilder();
                // the recipe id is bound per call through setParameter
                queryBuilder.where(Properties.RecipeId.eq(null));
                queryBuilder.orderAsc(Properties.Id);
                recipeComponentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter here does not disturb a call running on another thread.
        Query<TimestampedRestAttributes> query = recipeComponentsQuery.forCurrentThread();
        // For recipe 42, this returns rows whose RECIPE_ID is 42 in ascending id order, and an
        // empty list when none match.
        query.setParameter(0, recipeId);
        return (ArrayList) query.list();
    }

    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property CreatedAt = new Property(1, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(2, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Ordinals match the cursor indexes in readEntity and are one below the bind positions in
         * bindValues.
         */
        public static final Property RecipeId = new Property(3, long.class, "recipeId", false, "RECIPE_ID");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimestampedRestAttributes entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(TimestampedRestAttributes entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, TimestampedRestAttributes entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
