/*
 * Maps meal plan entities to and from rows of the MEAL_PLAN table for greenDAO. Properties fixes
 * each column's position. bindValues writes an entity's fields into an insert or update statement
 * in that order, and readEntity rebuilds an entity from a cursor row using the same positions. The
 * key is recordId in column _id: after an insert, greenDAO passes the new row id to
 * updateKeyAfterInsert, and getKey and hasKey read it back. Refreshing an existing entity from the
 * database throws instead of reading.
 */
package co.torravel.mivemex.mealplan;


import org.greenrobot.greendao.database.DatabaseStatement;
import app.android.CursorDates;
import app.database2.MivemexDatabase;
import app.lambdas.LocalDateUtils;
import app.mealplan.entity.MealPlanDetails;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.mivemex.enums.MealPlanType;

import java.time.LocalDate;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import app.database2.MivemexDatabase;
public final class MealPlanDao extends AbstractDao<MealPlanDetails, Long> {

    public static final String TABLENAME = "MEAL_PLAN";

    /**
     * Each Property's ordinal is its bind position minus one and its cursor column index in
     * readEntity. A new column must therefore take the same slot in Properties, bindValues and
     * readEntity.
     */
    public static class Properties
    {
        public final static Property Id                     = new Property(0, long.class, "id", true, "_id");
        public final static Property Recommendations        = new Property(1, String.class, "recommendations", false, "RECOMMENDATIONS");
        public final static Property NutritionalSupplements = new Property(2, String.class, "nutritionalSupplements", false, "NUTRITIONAL_SUPPLEMENTS");
        public final static Property MealPlanType           = new Property(3, int.class, "mealPlanType", false, "MEAL_PLAN_TYPE");
        /**
         * IS_DRAFT stores the entity's followMealPlan flag as 1 or 0.
         */
        public final static Property IsDraft                = new Property(4, boolean.class, "isDraft", false, "IS_DRAFT");
        /**
         * BEGIN_DATE stores the entity's LocalDate as epoch milliseconds; CREATED_AT and
         * UPDATED_AT store Date.getTime() values.
         */
        public final static Property BeginDate              = new Property(5, java.util.Date.class, "beginDate", false, "BEGIN_DATE");
        public final static Property CreatedAt              = new Property(6, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt              = new Property(7, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public MivemexDatabase daoSession;

    public MealPlanDao(final DaoConfig config, final MivemexDatabase daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(final SQLiteStatement stmt, final MealPlanDetails o) {
      final MealPlanDetails entity = (MealPlanDetails) o;

      // Clearing first sets every parameter to NULL. A null field skipped below is then stored as
      // NULL instead of keeping a value bound for an earlier entity on this reused statement.
      stmt.clearBindings();
      stmt.bindLong(1, entity.recordId);

      final String recommendations = entity.recommendations;
      if (recommendations != null) {
          stmt.bindString(2, recommendations);
      }

      final String nutritionalSupplements = entity.nutritionalSupplements;
      if (nutritionalSupplements != null) {
          stmt.bindString(3, nutritionalSupplements);
      }

      // MEAL_PLAN_TYPE is NOT NULL: a plan without a type is stored as -1, which readEntity maps
      // back to null.
      stmt.bindLong(4, entity.mealPlanType != null ? entity.mealPlanType.code : -1);
      stmt.bindLong(5, entity.followMealPlan ? 1L : 0L);

      final LocalDate date = entity.date;
      if (date != null) {
          stmt.bindLong(6, LocalDateUtils.toEpochMillis(date));
      }

      final Date created_at = entity.createdAt;
      if (created_at != null) {
          stmt.bindLong(7, created_at.getTime());
      }

      final Date updated_at = entity.updatedAt;
      if (updated_at != null) {
          stmt.bindLong(8, updated_at.getTime());
      }
    }

    @Override
    public final void attachEntity(final MealPlanDetails o) {
        final MealPlanDetails entity = (MealPlanDetails) o;
        entity.links = daoSession;
    }

    @Override
    public final Long getKey(MealPlanDetails entity) { 
        // Null only for a null entity; otherwise the entity's recordId.
        return ((MealPlanDetails) entity) != null ? ((MealPlanDetails) entity).recordId : null;
    }

    @Override
    public final MealPlanDetails readEntity(Cursor cursor, int offset) {

        // Columns are read by the fixed indexes from Properties. The two timestamp columns become
        // Dates, or null when the column is NULL; the other fields are then set on the new object.
        final MealPlanDetails plan = new MealPlanDetails(
                cursor.getLong(0),
                cursor.isNull(6) ? null : new Date(cursor.getLong(6)),
                cursor.isNull(7) ? null : new Date(cursor.getLong(7))
        );

        plan.recommendations        = cursor.isNull(1) ? null : cursor.getString(1);
        plan.nutritionalSupplements = cursor.isNull(2) ? null : cursor.getString(2);

        final int code = cursor.getInt(3);
        plan.mealPlanType = MealPlanType.byCode.get(code);

        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
        plan.followMealPlan = cursor.getShort(4) == 0 ? false : true;
        plan.date = CursorDates.readDate(cursor, 0, 5);

        return plan;
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * Stores the row id SQLite assigned on insert in recordId, so later getKey calls return it,
     * and returns that same id as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(final MealPlanDetails entity, final long rowId) {
        ((MealPlanDetails)entity).recordId = rowId;
        return rowId;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MealPlanDetails entity) {
        // Unwraps greenDAO's statement wrapper and delegates to the SQLiteStatement overload; the
        // raw statement must be an Android SQLiteStatement for the cast to succeed.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(MealPlanDetails entity) {
        // True whenever getKey returns non-null.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run update calls against this table.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, MealPlanDetails entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
