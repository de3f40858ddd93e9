/*
 * Stores RecipeEntity objects in the greenDAO table RECIPE, keyed by recordId. bindValues writes
 * the thirteen fields to statement positions 1 to 13 in the order of Properties, and readEntity
 * reads the same columns back from cursor indexes 0 to 12, so those two methods and Properties
 * must change together. Dates are kept as epoch milliseconds. After an insert, greenDAO hands the
 * new row id to updateKeyAfterInsert. attachEntity links each loaded or saved entity to the
 * session held in daoSession.
 */
package co.torravel.mivemex.recipe;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import app.database2.MivemexDatabase;

import recipes.RecipeEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;


import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import app.database2.MivemexDatabase;
public final class RecipeDao extends AbstractDao<RecipeEntity, Long> {
    public static final String TABLENAME = "RECIPE";
    public MivemexDatabase daoSession;

    public RecipeDao(DaoConfig config, MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RecipeEntity entity) {
        RecipeEntity item = (RecipeEntity) entity;

        // greenDAO reuses the statement, so the previous row's values are cleared first. A null
        // field below is skipped, and without this step it would keep the last entity's value
        // instead of binding NULL.
        stmt.clearBindings();

        // The key is bound at position 1 with no null check, matching column _id at Properties
        // ordinal 0.
        stmt.bindLong(1, item.recordId);

        String name = item.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String description = item.description;
        if (description != null) {
            stmt.bindString(3, description);
        }

        String imageUrl = item.imageUrl;
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }

        Integer preparationTime = item.preparationTime;
        if (preparationTime != null) {
            stmt.bindLong(5, preparationTime);
        }

        Double yield = item.yield;
        if (yield != null) {
            stmt.bindDouble(6, yield);
        }

        Integer yieldUnitOfMeasureId = item.yieldUnitOfMeasureId;
        if (yieldUnitOfMeasureId != null) {
            stmt.bindLong(7, yieldUnitOfMeasureId);
        }

        Integer totalTime = item.totalTime;
        if (totalTime != null) {
            stmt.bindLong(8, totalTime);
        }

        Double portion = item.portion;
        if (portion != null) {
            stmt.bindDouble(9, portion);
        }

        String portionName = item.portionName;
        if (portionName != null) {
            stmt.bindString(10, portionName);
        }

        Double ixneNo = item.ixneNo;
        if (ixneNo != null) {
            stmt.bindDouble(11, ixneNo);
        }

        Date createdAt = item.createdAt;
        if (createdAt != null) {
            // Dates are stored as milliseconds since the epoch, and readEntity rebuilds them with
            // new Date(long). A Date of 1000 ms is written as 1000 and read back as the same
            // instant.
            stmt.bindLong(12, createdAt.getTime());
        }

        Date updatedAt = item.updatedAt;
        if (updatedAt != null) {
            stmt.bindLong(13, updatedAt.getTime());
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key is read from index 0 whatever offset greenDAO passes.
        return cursor.getLong(0);
    }

    @Override
    public final Long getKey(RecipeEntity entity) {
        RecipeEntity entity1 = (RecipeEntity) entity;
        // A null entity yields a null key, which hasKey treats as having no key.
        if (entity1 != null) {
            return entity1.recordId;
        } else {
            return null;
        }
    }

    @Override
    public final RecipeEntity readEntity(Cursor cursor, int cursorOffset) {
        // cursorOffset is not used, and columns are read from index 0. The cursor must therefore
        // hold the recipe columns first, as a plain select on this table does.
        int offset = 0;

        Long recordId = cursor.getLong(offset + 0);

        // Each nullable column is checked with isNull first, so a stored NULL comes back as null
        // rather than as a default number or string.
        String name = cursor.isNull(offset + 1) ? null : cursor.getString(1);

        String description = cursor.isNull(offset + 2) ? null : cursor.getString(2);


        String imageUrl = cursor.isNull(offset + 3) ? null : cursor.getString(3);

        Integer preparationTime = cursor.isNull(offset + 4) ? null : cursor.getInt(4);

        Double recipeYield = cursor.isNull(offset + 5) ? null : cursor.getDouble(5);

        Integer yieldUnitOfMeasureId = cursor.isNull(offset + 6) ? null : cursor.getInt(6);

        Integer totalTime = cursor.isNull(offset + 7) ? null : cursor.getInt(7);

        Double portion = cursor.isNull(offset + 8) ? null : cursor.getDouble(8);

        String portionName = cursor.isNull(offset + 9) ? null : cursor.getString(9);

        Double ixneNo = cursor.isNull(offset + 10) ? null : (double) cursor.getDouble(10);

        Date createdAt = cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(11));

        Date updatedAt = cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(12));

        RecipeEntity entity = new RecipeEntity(recordId, createdAt, updatedAt);
        entity.name = name;
        entity.description = description;
        entity.imageUrl = imageUrl;
        entity.preparationTime = preparationTime;
        entity.yield = recipeYield;
        entity.yieldUnitOfMeasureId = yieldUnitOfMeasureId;
        entity.totalTime = totalTime;
        entity.portion = portion;
        entity.portionName = portionName;
        entity.ixneNo = ixneNo;

        return entity;
    }

    /**
     * Writes the database row id back into recordId, so the entity carries its key after the
     * insert, and returns that id as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(RecipeEntity entity, long rowId) {
        ((RecipeEntity) entity).recordId = rowId;
        return rowId;
    }

    /**
     * Uses this DAO's daoSession field, which the session sets after construction.
     */
    @Override
    public final void attachEntity(RecipeEntity entity) {
        ((RecipeEntity) entity).links = daoSession;
    }

    /**
     * Each Property's ordinal equals the cursor index read in readEntity and is one less than the
     * bind position in bindValues. For example, Name has ordinal 1, is bound at position 2 and is
     * read from cursor index 1.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public static final Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public static final Property PreparationTime = new Property(4, Integer.class, "preparationTime", false, "PREPARATION_TIME");
        public static final Property Yield = new Property(5, Double.class, "yield", false, "YIELD");
        public static final Property YieldUnitOfMeasureId = new Property(6, Integer.class, "yieldUnitOfMeasureId", false, "YIELD_UNIT_OF_MEASURE_ID");
        public static final Property TotalTime = new Property(7, Integer.class, "totalTime", false, "TOTAL_TIME");
        public static final Property Portion = new Property(8, Double.class, "portion", false, "PORTION");
        public static final Property PortionName = new Property(9, String.class, "portionName", false, "PORTION_NAME");
        /**
         * The ixneNo field is stored in the column named COMMON_MEASURE.
         */
        public static final Property IxneNo = new Property(10, Double.class, "ixneNo", false, "COMMON_MEASURE");
        public static final Property CreatedAt = new Property(11, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property UpdatedAt = new Property(12, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecipeEntity entity) {
        // Unwraps greenDAO's statement wrapper to the Android SQLiteStatement, so both bind paths
        // share one implementation. The cast needs a standard Android database underneath.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(RecipeEntity entity) {
        // The result follows getKey, so a null entity counts as unkeyed.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and save on rows that already exist in this
        // table.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, RecipeEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
