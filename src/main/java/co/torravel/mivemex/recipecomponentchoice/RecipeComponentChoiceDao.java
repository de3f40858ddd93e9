package co.torravel.mivemex.recipecomponentchoice;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import oh.a_2;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import recipes.RecipeComponentChoiceEntity;

import dao.DaoSession;

/**
 * Maps RecipeComponentChoiceEntity to RECIPE_COMPONENT_CHOICE; Properties, d and y must keep the
 * same column order.
 */
public final class RecipeComponentChoiceDao extends a_2 {
    public static final String TABLENAME = "RECIPE_COMPONENT_CHOICE";

    /**
     * Ordinals are the cursor indexes read in y; the bind indexes in d are one higher, e.g.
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

    public Query<RecipeComponentChoiceEntity> recipeComponentChoiceQuery;

    public RecipeComponentChoiceDao(qh.a_2 cfg, DaoSession session) {
        super(cfg, session);
    }

    @Override
    public final void d(SQLiteStatement stmt, Object o) {
        RecipeComponentChoiceEntity entity = (RecipeComponentChoiceEntity) o;
        // The statement is reused, so clearing first makes a skipped null date go in as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.recordId);
        // Bound without a null check; bindString rejects null, so entity.choice must be set.
        stmt.bindString(2, entity.choice);
        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(3, createdAt.getTime());
        }
        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
        stmt.bindLong(5, entity.recipeComponentId);
    }

    @Override
    public final Object z(Cursor cursor) {
        // The key column is a primitive long here, so this never returns null.
        return cursor.getLong(0);
    }

    @Override
    public final Object y(Cursor cursor) {
        Long recordId = cursor.getLong(0);
        String choice = cursor.getString(1);
        // NULL dates come back as null, matching the conditional binds in d.
        Date createdAt = cursor.isNull(2) ? null : new Date(cursor.getLong(2));
        Date updatedAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        long recipeComponentId = cursor.getLong(4);

        RecipeComponentChoiceEntity entity =
                new RecipeComponentChoiceEntity(recordId, createdAt, updatedAt);
        entity.choice = choice;
        entity.recipeComponentId = recipeComponentId;

        return entity;
    }

    @Override
    public final Object n(Object o) {
        RecipeComponentChoiceEntity recipeComponentChoiceEntity = (RecipeComponentChoiceEntity) o;
        // A null entity gives a null key instead of throwing.
        return recipeComponentChoiceEntity != null ? recipeComponentChoiceEntity.recordId : null;
    }

    @Override
    public final Object D(long rowId, Object o) {
        RecipeComponentChoiceEntity entity = (RecipeComponentChoiceEntity) o;
        // Stores rowId on the entity and returns the same value as the key.
        entity.recordId = rowId;
        return rowId;
    }

    public final ArrayList<RecipeComponentChoiceEntity> loadByRecipeComponentId(long recipeComponentId) {
        // The lock covers only the lazy creation of the shared recipeComponentChoiceQuery field.
        synchronized (this) {
            // Built once with a placeholder value; the actual id is set on each call.
            if (recipeComponentChoiceQuery == null) {
                QueryBuilder<RecipeComponentChoiceEntity> queryBuilder =
                        QueryBuilder.internalCreate(this);
                queryBuilder.where(Properties.RecipeComponentId.eq(null));

                recipeComponentChoiceQuery = queryBuilder.build();
            }
        }

        Query<RecipeComponentChoiceEntity> query =
                recipeComponentChoiceQuery.forCurrentThread();
        query.setParameter(0, recipeComponentId);
        return query.list();
    }
}
