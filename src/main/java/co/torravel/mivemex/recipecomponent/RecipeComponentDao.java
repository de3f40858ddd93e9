package co.torravel.mivemex.recipecomponent;

import database.AppDatabase;

import app.model.rest.TimestampedRestAttributes;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import dao.ConsentEntityDao;

import org.greenrobot.greendao.Property;

import queries.QueryList;
import queries.QueryBuilder;

import config.DaoConfig;

import session.DaoSession;

/**
 * Persists only the key, the two dates and item.timestamp.
 */
public final class RecipeComponentDao extends ConsentEntityDao {
    public static final String TABLENAME = "RECIPE_COMPONENT";
    public AppDatabase daoSession;
    public QueryList<TimestampedRestAttributes> recipeComponentsQuery;

    public RecipeComponentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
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
 
        // This fourth slot is the RECIPE_ID column (Properties.RecipeId, ordinal 3). So
        // item.timestamp is the value listByRecipeId matches, and readEntity reads it back from
        // column 3.
        stmt.bindLong(4, item.timestamp);
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.getLong(0);
    }

    /**
     * A null entity gives a null key.
     */
    @Override
    public final Object getKey(Object entity) {
        TimestampedRestAttributes entity1 = (TimestampedRestAttributes) entity;
        if (entity1 != null) return entity1.recordId;
        return null;
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        Long recordId = cursor.getLong(0);

        Date createdAt = cursor.isNull(1) ? null : new Date(cursor.getLong(1));

        Date updatedAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));

        // Column 3 is read with no null check, unlike the two dates.
        final long timestamp = cursor.getLong(3);

        TimestampedRestAttributes entity = new TimestampedRestAttributes(recordId, createdAt, updatedAt);
        entity.timestamp = timestamp;

        return entity;
    }

    @Override
    public final Object updateKeyAfterInsert(long rowId, Object entity) {
        ((TimestampedRestAttributes) entity).recordId = rowId;
        return rowId;
    }

    @Override
    public final void attachEntity(Object entity) {
        ((TimestampedRestAttributes) entity).daoSession = daoSession;
    }

    /**
     * The query is built once, under the lock, and reused. Each call binds recipeId as parameter 0
     * on the forCurrentThread() instance. Results come back in ascending _id order.
     */
    public final ArrayList listByRecipeId(long recipeId) {
        synchronized (this) {
            if (recipeComponentsQuery == null) {
                QueryBuilder<TimestampedRestAttributes> queryBuilder = new QueryBuilder<>(this);
                // the recipe id is bound per call through setParameter
                queryBuilder.where(Properties.RecipeId.eq(null));
                queryBuilder.orderBy(" ASC", Properties.Id);
                recipeComponentsQuery = queryBuilder.build();
            }
        }
        QueryList<TimestampedRestAttributes> query = recipeComponentsQuery.forCurrentThread();
        query.setParameter(0, recipeId);
        return query.list();
    }

    /**
     * Ordinals equal cursor indexes. Bind indexes are one higher.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property CreatedAt = new Property(1, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(2, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property RecipeId = new Property(3, long.class, "recipeId", false, "RECIPE_ID");
    }
}
