/*
 * Persists recipe component choices in SQLite through greenDAO. bindValues writes an entity's five
 * fields into an insert or update statement, and readEntity rebuilds an entity from a cursor row.
 * updateKeyAfterInsert stores the new row id back on the object so later updates reach the same
 * row. loadByRecipeComponentId lists one component's choices through a query that is built once
 * and cached in a field shared by all threads, and each thread works on its own copy of that
 * query.
 */
package co.torravel.mivemex.recipecomponentchoice;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import recipes.RecipeComponentChoiceEntity;

import app.database2.MivemexDatabase;
/**
 * Maps RecipeComponentChoiceEntity to RECIPE_COMPONENT_CHOICE; Properties, d and readEntity must keep the
 * same column order.
 */
public final class RecipeComponentChoiceDao extends AbstractDao<RecipeComponentChoiceEntity, Long> {
    public static final String TABLENAME = "RECIPE_COMPONENT_CHOICE";

    /**
     * Ordinals are the cursor indexes read in readEntity; the bind indexes in bindValues are one higher, e.g.
     * CREATED_AT is ordinal 2 and bound at 3.
     */
    public static class Properties {
        public static final Property Id =
                new Property(0, long.class, "id", true, "_id");
        public static final Property Choice =
                new Property(1, String.class, "choice", false, "CHOICE");
        public static final Property CreatedAt =
                new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt =
                new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
        public static final Property RecipeComponentId =
                new Property(4, long.class, "recipeComponentId", false, "RECIPE_COMPONENT_ID");
    }

    /**
     * Built lazily in loadByRecipeComponentId and reused afterwards; it is null until the first
     * call.
     */
    public Query<RecipeComponentChoiceEntity> recipeComponentChoiceQuery;

    public RecipeComponentChoiceDao(org.greenrobot.greendao.internal.DaoConfig cfg, MivemexDatabase session) {
        super(cfg, session);
    }

    /**
     * clearBindings comes first so that a null date leaves its placeholder NULL rather than
     * keeping a value from the previously bound entity.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RecipeComponentChoiceEntity o) {
        RecipeComponentChoiceEntity entity = (RecipeComponentChoiceEntity) o;
        stmt.clearBindings();
        stmt.bindLong(1, entity.recordId);
        // choice must not be null, since SQLiteStatement.bindString rejects a null value.
        stmt.bindString(2, entity.choice);
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds and read back with new Date(long), so the
            // round trip keeps the exact instant.
            stmt.bindLong(3, createdAt.getTime());
        }
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
        stmt.bindLong(5, entity.recipeComponentId);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    @Override
    public final RecipeComponentChoiceEntity readEntity(Cursor cursor, int offset) {
        Long recordId = cursor.getLong(0);
        String choice = cursor.getString(1);
        // NULL dates come back as null, matching the conditional binds in bindValues.
        Date createdAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
        Date updatedAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        long recipeComponentId = cursor.getLong(4);

        // The constructor takes only the id and the dates; choice and recipeComponentId are set as
        // fields afterwards.
        RecipeComponentChoiceEntity entity =
                new RecipeComponentChoiceEntity(recordId, createdAt, updatedAt);
        entity.choice = choice;
        entity.recipeComponentId = recipeComponentId;

        return entity;
    }

    @Override
    public final Long getKey(RecipeComponentChoiceEntity o) {
        RecipeComponentChoiceEntity recipeComponentChoiceEntity = (RecipeComponentChoiceEntity) o;
        // A null entity yields a null key, which hasKey reports as having no key.
        return recipeComponentChoiceEntity != null ? recipeComponentChoiceEntity.recordId : null;
    }

    /**
     * Receives the SQLite row id after an insert; writing it into recordId lets a later update or
     * delete of this object target that row.
     */
    @Override
    public final Long updateKeyAfterInsert(RecipeComponentChoiceEntity o, long rowId) {
        RecipeComponentChoiceEntity entity = (RecipeComponentChoiceEntity) o;
        entity.recordId = rowId;
        return rowId;
    }

    /**
     * Returns every choice whose RECIPE_COMPONENT_ID equals the argument. For example, 7 lists all
     * rows holding 7 in that column, and an id with no rows gives an empty list.
     */
    public final ArrayList<RecipeComponentChoiceEntity> loadByRecipeComponentId(long recipeComponentId) {
        // Locking on the DAO keeps two threads from both building and storing the shared query.
        synchronized (this) {
            // Built once with a placeholder value; the actual id is set on each call.
            if (recipeComponentChoiceQuery == null) {
                QueryBuilder<RecipeComponentChoiceEntity> queryBuilder =
                        QueryBuilder.internalCreate(this);
                queryBuilder.where(Properties.RecipeComponentId.eq(null));

                recipeComponentChoiceQuery = queryBuilder.build();
            }
        }

        // forCurrentThread hands this thread its own instance, so setting the parameter cannot
        // change the value another thread's call is using.
        Query<RecipeComponentChoiceEntity> query =
                recipeComponentChoiceQuery.forCurrentThread();
        // Index 0 is the single placeholder created by the where clause built above.
        query.setParameter(0, recipeComponentId);
        return (ArrayList) query.list();
    }

    /**
     * Unwraps greenDAO's statement wrapper so both binding paths share the same column logic.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecipeComponentChoiceEntity entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(RecipeComponentChoiceEntity entity) {
        return getKey(entity) != null;
    }

    /**
     * Returning true lets update() rewrite existing rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, RecipeComponentChoiceEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
