/*
 * Maps Meal objects to the MEAL table for greenDAO. bindValues writes a meal's fields into
 * statement slots, readEntity rebuilds a meal from a cursor row, and updateKeyAfterInsert and
 * getKey carry the row id between them. Dates are stored as epoch milliseconds, and absent numbers
 * and strings as SQL NULL. loadMealsByPlanVersion builds one cached query on its first call and
 * reuses it on each thread with the plan version swapped in. attachEntity hands each meal this
 * DAO's session.
 */
package co.torravel.mivemex.meal;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.database2.MivemexDatabase;
import app.meal.Meal;
import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
/**
 * Property ordinals, cursor indices in readEntity and bind indices in bindValues must agree. SQLite binds start at 1
 * and cursor columns at 0, so property N binds at N+1.
 */
public final class MealDao extends AbstractDao<Meal, Long> {
    /**
     * Copied into each meal's links field by attachEntity.
     */
    public MivemexDatabase session;

    public static final String TABLENAME = "MEAL";

    /**
     * Changing an ordinal or column name here means changing d and readEntity in the same way.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MealType = new Property(1, int.class, "mealType", false, "MEAL_TYPE");
        public final static Property LowerTime = new Property(2, Date.class, "lowerTime", false, "LOWER_TIME");
        public final static Property UpperTime = new Property(3, Date.class, "upperTime", false, "UPPER_TIME");
        public final static Property EnergyKcal = new Property(4, Double.class, "energyKcal", false, "ENERGY_KCAL");
        public final static Property Protein = new Property(5, Double.class, "protein", false, "PROTEIN");
        public final static Property Carbohydrate = new Property(6, Double.class, "carbohydrate", false, "CARBOHYDRATE");
        public final static Property Fat = new Property(7, Double.class, "fat", false, "FAT");
        public final static Property Custom_name = new Property(8, String.class, "custom_name", false, "CUSTOM_NAME");
        public final static Property Display_name = new Property(9, String.class, "display_name", false, "DISPLAY_NAME");
        public final static Property Notes = new Property(10, String.class, "notes", false, "NOTES");
        public final static Property CreatedAt = new Property(11, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(12, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property MealPlanVersionId = new Property(13, long.class, "mealPlanVersionId", false, "MEAL_PLAN_VERSION_ID");
    }

    /**
     * Built lazily inside loadMealsByPlanVersion under a lock on this DAO, then shared by every
     * later call.
     */
    public Query<Meal> mealsQuery;

    public MealDao(org.greenrobot.greendao.internal.DaoConfig pDatabase, MivemexDatabase pDaoConfig) {
        super(pDatabase, pDaoConfig);
    }

    // Attaches this DAO's session to the meal.
    @Override
    public final void attachEntity(Meal pMeal) {
        ((Meal) pMeal).links = this.session;
    }

    // Binds the meal's columns to the insert/update statement.
    @Override
    public final void bindValues(SQLiteStatement pStatement, Meal pMeal) {
        Meal meal = (Meal) pMeal;
        // The statement object is reused between rows, and clearBindings resets every slot to
        // NULL. Without it, a null field such as notes would keep the previous meal's value
        // instead of being stored as NULL.
        pStatement.clearBindings();
 
        // The id is always bound; updateKeyAfterInsert writes the row id back after an insert.
        pStatement.bindLong(1, meal.recordId);
        pStatement.bindLong(2, meal.mealType);
        // lowerTime and upperTime are required, because they are dereferenced without a check, so
        // a meal lacking either fails here. Both are stored as milliseconds since the epoch.
        pStatement.bindLong(3, meal.lowerTime.getTime());
        pStatement.bindLong(4, meal.upperTime.getTime());
 
        // Each nullable field is bound only when present, so an absent one keeps the NULL left by
        // clearBindings. For example, fat is property 7 and therefore binds at slot 8.
        Double energyKcal = meal.energyKcal;
        if (energyKcal != null) {
            pStatement.bindDouble(5, energyKcal);
        }
 
        Double protein = meal.protein;
        if (protein != null) {
            pStatement.bindDouble(6, protein);
        }
 
        Double carbohydrate = meal.carbohydrate;
        if (carbohydrate != null) {
            pStatement.bindDouble(7, carbohydrate);
        }
 
        Double fat = meal.fat;
        if (fat != null) {
            pStatement.bindDouble(8, fat);
        }
 
        String customName = meal.customName;
        if (customName != null) {
            pStatement.bindString(9, customName);
        }
 
        String displayName = meal.displayName;
        if (displayName != null) {
            pStatement.bindString(10, displayName);
        }
 
        String notes = meal.notes;
        if (notes != null) {
            pStatement.bindString(11, notes);
        }
 
        Date createdAt = meal.createdAt;
        if (createdAt != null) {
            pStatement.bindLong(12, createdAt.getTime());
        }
 
        Date updatedAt = meal.updatedAt;
        if (updatedAt != null) {
            pStatement.bindLong(13, updatedAt.getTime());
        }
        // The plan version id is always bound, so it is never NULL in a row this DAO writes.
        pStatement.bindLong(14, meal.mealPlanVersionId);
    }

    // Stores the inserted row id as the meal's id.
    @Override
    public final Long updateKeyAfterInsert(Meal pMeal, long pRowId) {
        ((Meal) pMeal).recordId = pRowId;
        return pRowId;
    }

    // Returns the meal's id, or null when there is no meal.
    @Override
    public final Long getKey(Meal pMeal) {
        BaseRecord record = (Meal) pMeal;
        return record != null ? record.recordId : null;
    }

    // Builds a meal from the current cursor row.
    @Override
    public final Meal readEntity(Cursor pCursor, int offset) {
        // Columns are read at fixed indices 0 to 13 that match the property ordinals. Id, meal
        // type, both times and plan version are read without null checks, matching bindValues,
        // which always binds them.
        long id = pCursor.getLong(0);
        int mealType = pCursor.getInt(1);
        Date lowerTime = new Date(pCursor.getLong(2));
        Date upperTime = new Date(pCursor.getLong(3));
        Double energyKcal = pCursor.isNull(4) ? null : pCursor.getDouble(4);
        Double protein = pCursor.isNull(5) ? null : pCursor.getDouble(5);
        Double carbohydrate = pCursor.isNull(6) ? null : pCursor.getDouble(6);
        Double fat = pCursor.isNull(7) ? null : pCursor.getDouble(7);
        String customName = pCursor.isNull(8) ? null : pCursor.getString(8);
        String displayName = pCursor.isNull(9) ? null : pCursor.getString(9);
        String notes = pCursor.isNull(10) ? null : pCursor.getString(10);
        Date createdAt = pCursor.isNull(11) ? null : new Date(pCursor.getLong(11));
        Date updatedAt = pCursor.isNull(12) ? null : new Date(pCursor.getLong(12));
        long mealPlanVersionId = pCursor.getLong(13);

        // Id and the two timestamps go through the constructor, and the remaining values are
        // assigned as fields afterwards.
        Meal t = new Meal(id, createdAt, updatedAt);
        t.mealType = mealType;
        t.lowerTime = lowerTime;
        t.upperTime = upperTime;
        t.mealPlanVersionId = mealPlanVersionId;

        t.energyKcal = energyKcal;
        t.protein = protein;
        t.carbohydrate = carbohydrate;
        t.fat = fat;
        t.customName = customName;
        t.displayName = displayName;
        t.notes = notes;

        return t;
    }

    // Reads the key column of the current cursor row.
    @Override
    public final Long readKey(Cursor pCursor, int offset) {
        // The key comes from column 0, which holds the Id property.
        return pCursor.getLong(0);
    }

    // Meals of a plan version, ordered by lower time; the query is built once and reused.
    public final ArrayList loadMealsByPlanVersion(long pMealPlanVersionId) {
        // The lock ensures that concurrent first callers build the query only once; later calls
        // find it already set.
        synchronized (this) {
            if (mealsQuery == null) {
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
                // The null is a placeholder parameter at position 0, which setParameter fills
                // below.
                queryBuilder.where(Properties.MealPlanVersionId.eq(null));
                queryBuilder.orderAsc(Properties.LowerTime);
                mealsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the shared query, so setting its
        // parameter does not disturb other threads. For example, version 7 yields meals whose
        // MEAL_PLAN_VERSION_ID is 7, with the earliest LOWER_TIME first.
        Query<Meal> query = mealsQuery.forCurrentThread();
        query.setParameter(0, pMealPlanVersionId);
        return (ArrayList) query.list();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Meal entity) {
        // This overload takes greenDAO's statement wrapper, unwraps the Android statement and
        // delegates to the typed overload above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(Meal entity) {
        // hasKey follows getKey, so a null meal has no key.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements on meals.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, Meal entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
