/*
 * Maps preparation steps to and from the PREPARATION_STEP table for greenDAO. bindValues writes
 * five parameters, and readEntity reads the same five columns back in order. updateKeyAfterInsert
 * copies the generated key onto the entity.
 */
package co.torravel.mivemex.preparationstep;


import org.greenrobot.greendao.database.DatabaseStatement;
import app.preparation.PreparationStep;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database2.MivemexDatabase;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

public final class PreparationStepDao extends AbstractDao<PreparationStep, Long> {

    public static final String TABLENAME = "PREPARATION_STEP";

    public PreparationStepDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PreparationStep entity) {
        // Resets every parameter to NULL so that a null description or date does not keep the
        // previous entity's value on the reused statement. recordId and sortOrder are always
        // bound.
        stmt.clearBindings();
        stmt.bindLong(1, entity.recordId);

        String description = entity.description;
        if (description != null) {
            stmt.bindString(2, description);
        }
        // Parameter 3 carries sortOrder, and readEntity reads column 2 back into sortOrder.
        // Properties names that ordinal RecipeId with column RECIPE_ID, so a query on
        // Properties.RecipeId compares against this same value.
        stmt.bindLong(3, entity.sortOrder);

        Date createdAt = entity.createdAt;
        if (createdAt != null) {
            stmt.bindLong(4, createdAt.getTime());
        }

        Date updatedAt = entity.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt.getTime());
        }
    }

    @Override
    public final Long updateKeyAfterInsert(PreparationStep entity, long key) {
        entity.recordId = key;
        return key;
    }

    @Override
    public final Long getKey(PreparationStep entity) {
        if (entity != null) {
            return entity.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final PreparationStep readEntity(Cursor cursor, int offset) {

        // Only id, createdAt and updatedAt go through the constructor, and sortOrder and
        // description are set afterwards. Dates are epoch milliseconds: a stored 1000 becomes new
        // Date(1000), and NULL stays null.
        long id = cursor.getLong(0);
        String description = cursor.isNull(1) ? null : cursor.getString(1);
        long sortOrder = cursor.getLong(2);
        Date createdAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
        Date updatedAt = cursor.isNull(4) ? null : new Date(cursor.getLong(4));

        PreparationStep preparationStep = new PreparationStep(id, createdAt, updatedAt);
        preparationStep.sortOrder = sortOrder;
        preparationStep.description = description;

        return preparationStep;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Column 0 is read as a primitive, so a NULL key would come back as 0 rather than null.
        return cursor.getLong(0);
    }

    public Query<PreparationStep> stepsQuery;

    /**
     * Ordinals match the cursor columns readEntity reads and sit one below the bindValues
     * parameter indexes.
     */
    public static class Properties {

        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Description = new Property(1, String.class, "description", false, "DESCRIPTION");
        public final static Property RecipeId = new Property(2, long.class, "recipeId", false, "RECIPE_ID");
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PreparationStep entity) {
        // Unwraps to Android's SQLiteStatement, which requires a database backed by Android's
        // standard SQLite.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(PreparationStep entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO copy generated keys into entities after inserts.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, PreparationStep entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
