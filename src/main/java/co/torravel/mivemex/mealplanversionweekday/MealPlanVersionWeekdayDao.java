/*
 * Maps ScheduledWeekdayEntity objects onto MEAL_PLAN_VERSION_WEEKDAY rows for greenDAO. bindValues
 * fills statement slots 1–5 and readEntity reads cursor columns 0–4 in Properties order. A weekday
 * is stored as its integer code and mapped back through Weekday.byCode, and dates are stored as
 * epoch milliseconds. findByMealPlanVersionId lazily builds one shared query on the version-id
 * column and runs a per-thread copy with the id as its parameter.
 */
package co.torravel.mivemex.mealplanversionweekday;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.schedule.model.ScheduledWeekdayEntity;

import co.torravel.mivemex.enums.Weekday;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
/**
 * DAO for table "MEAL_PLAN_VERSION_WEEKDAY".
 */
public final class MealPlanVersionWeekdayDao extends AbstractDao<ScheduledWeekdayEntity, Long> {

  public static final String TABLENAME = "MEAL_PLAN_VERSION_WEEKDAY";

  /**
   * Properties of entity MealPlanVersionWeekday.<br>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * Each ordinal equals the cursor column in readEntity and is one less than the bind slot in
     * bindValues, so these must be kept aligned.
     */
    public final static Property Id = new Property(0, long.class, "id", true, "_id");
    public final static Property WeekdayId = new Property(1, Integer.class, "weekdayId", false, "WEEKDAY_ID");
    public final static Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
    public final static Property MealPlanVersionId = new Property(4, long.class, "mealPlanVersionId", false, "MEAL_PLAN_VERSION_ID");
  }

  /**
   * Built on the first call to findByMealPlanVersionId and reused after that; each call works on a
   * forCurrentThread copy.
   */
  public Query<ScheduledWeekdayEntity> mealPlanVersionIdQuery;

  public MealPlanVersionWeekdayDao(org.greenrobot.greendao.internal.DaoConfig db, MivemexDatabase config) {
    super(db, config);
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, ScheduledWeekdayEntity o) {
    ScheduledWeekdayEntity entity = (ScheduledWeekdayEntity) o;
    // Unbound slots must read as NULL, because recordId and the dates are skipped when null;
    // clearing drops any value left from the previous entity.
    stmt.clearBindings();

    Long recordId = entity.recordId;
    // A null recordId leaves slot 1 as NULL; after an insert, updateKeyAfterInsert writes the row
    // id back.
    if (recordId != null) {
      stmt.bindLong(1, recordId);
    }

    // weekday is dereferenced without a check, so it must be set before the entity is saved.
    stmt.bindLong(2, entity.weekday.code);

    java.util.Date createdAt = entity.createdAt;
    if (createdAt != null) {
      stmt.bindLong(3, createdAt.getTime());
    }

    java.util.Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(4, updatedAt.getTime());
    }
    // The MEAL_PLAN_VERSION_ID column is filled from sortOrder.
    stmt.bindLong(5, entity.sortOrder);
  }

  @Override
  public final Long readKey(Cursor cursor, int offset) {
    return cursor.getLong(0);
  }

  @Override
  public final ScheduledWeekdayEntity readEntity(Cursor cursor, int offset) {
    // getLong returns a primitive that is boxed, so recordId is never null here.
    Long recordId = cursor.getLong(0);
    Integer weekdayId = cursor.isNull(1) ? null : cursor.getInt(1);
    java.util.Date createdAt = cursor.isNull(2) ? null : new java.util.Date(cursor.getLong(2));
    java.util.Date updatedAt = cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3));
    // Columns are read by fixed index; the offset argument is not used.
    long mealPlanVersionId = cursor.getLong(4);

    ScheduledWeekdayEntity entity = new ScheduledWeekdayEntity(recordId, createdAt, updatedAt);
    // weekday is whatever byCode maps the stored code to. Because bindValues reads weekday.code, it must
    // not be null when the entity is saved again.
    entity.weekday = (Weekday) Weekday.byCode.get(weekdayId);
    // The MEAL_PLAN_VERSION_ID value goes back into sortOrder, so it round-trips through that
    // field. findByMealPlanVersionId therefore matches rows by the value that was in sortOrder
    // when they were saved.
    entity.sortOrder = mealPlanVersionId;

    return entity;
  }

  @Override
  public final Long updateKeyAfterInsert(ScheduledWeekdayEntity entity, long rowId) {
    ((ScheduledWeekdayEntity) entity).recordId = rowId;
    // Stores the SQLite row id in recordId, so getKey and hasKey report the entity as stored.
    return rowId;
  }

  @Override
  public final Long getKey(ScheduledWeekdayEntity entity) {
    // A null entity yields a null key, not an exception.
    BaseRecord record = (ScheduledWeekdayEntity) entity;
    if (record != null) {
      return record.recordId;
    } else {
      return null;
    }
  }

  /**
   * Loads the weekdays that belong to the given meal plan version.
   */
  public final ArrayList findByMealPlanVersionId(long id) {
    // Locking on the DAO lets only one thread build the cached query.
    synchronized (this) {
      if (mealPlanVersionIdQuery == null) {
        QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
        // eq(null) leaves a placeholder, so the query has one parameter at index 0, set on each
        // call.
        queryBuilder.where(Properties.MealPlanVersionId.eq(null));
        mealPlanVersionIdQuery = queryBuilder.build();
      }
    }
    // A per-thread copy lets setParameter run without touching the shared instance other threads
    // use.
    Query<ScheduledWeekdayEntity> query = mealPlanVersionIdQuery.forCurrentThread();
    query.setParameter(0, id);
    return (ArrayList) query.list();
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduledWeekdayEntity entity) {
        // getRawStatement must return an SQLiteStatement for this cast to succeed and reuse the
        // binding above.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(ScheduledWeekdayEntity entity) {
        // save() uses this to choose between an update, for a non-null key, and an insert.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, ScheduledWeekdayEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
