/*
 * Maps MealPlanVersionEntity objects onto MEAL_PLAN_VERSION rows for greenDAO. bindValues writes
 * id, timestamps and meal plan id into statement slots 1–4, and readEntity rebuilds an entity from
 * cursor columns 0–3 in the same order. The key methods work on the entity's recordId.
 * findByMealPlanId lazily builds one shared query and runs a per-thread copy with the id as its
 * parameter. Dates are stored as epoch milliseconds, and null dates stay unbound, so they read
 * back as null.
 */
package co.torravel.mivemex.mealplanversion;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.database2.MivemexDatabase;
import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.mealplan2.MealPlanVersionEntity;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
public final class MealPlanVersionDao extends AbstractDao<MealPlanVersionEntity, Long> {

  public static final String TABLENAME = "MEAL_PLAN_VERSION";

  /**
   * Properties of entity MealPlanVersion.<br>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * Each ordinal equals the cursor column used in readEntity and is one less than the bind slot
     * in bindValues, so these must change together.
     */
    public final static Property Id = new Property(0, long.class, "id", true, "_id");
    public final static Property CreatedAt = new Property(1, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(2, Date.class, "updatedAt", false, "UPDATED_AT");
    public final static Property MealPlanId = new Property(3, long.class, "mealPlanId", false, "MEAL_PLAN_ID");
  }

  /**
   * attachEntity copies this reference into each entity's links field; the constructor does not
   * set it.
   */
  public MivemexDatabase daoSession;

  /**
   * Built on the first call to findByMealPlanId and then reused; callers work on forCurrentThread
   * copies, not on this instance.
   */
  public Query<MealPlanVersionEntity> mealPlanIdQuery;

  public MealPlanVersionDao(org.greenrobot.greendao.internal.DaoConfig db, MivemexDatabase config) {
    super(db, config);
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, MealPlanVersionEntity o) {
    MealPlanVersionEntity entity = (MealPlanVersionEntity) o;
    // Null dates are skipped rather than bound, so without clearing, a reused statement would keep
    // the previous entity's value in that slot.
    stmt.clearBindings();

    stmt.bindLong(1, entity.recordId);

    java.util.Date createdAt = entity.createdAt;
    if (createdAt != null) {
      // Stored as epoch milliseconds; one second after the epoch is stored as 1000.
      stmt.bindLong(2, createdAt.getTime());
    }

    java.util.Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(3, updatedAt.getTime());
    }
    stmt.bindLong(4, entity.mealPlanId);
  }

  @Override
  public final Long readKey(Cursor cursor, int offset) {
    return cursor.getLong(0);
  }

  @Override
  public final MealPlanVersionEntity readEntity(Cursor cursor, int offset) {

    // Columns are read by fixed index in Properties order; the offset argument is not used.
    long mealPlanId_ = cursor.getLong(3);
    long _id = cursor.getLong(0);
    Date created = cursor.isNull(1) ? null : new Date(cursor.getLong(1));
    Date updated = cursor.isNull(2) ? null : new Date(cursor.getLong(2));

    // The constructor takes only id and timestamps, so mealPlanId is set afterwards.
    MealPlanVersionEntity entity = new MealPlanVersionEntity(_id, created, updated);
    entity.mealPlanId = mealPlanId_;

    return entity;
  }

  @Override
  public final void attachEntity(MealPlanVersionEntity entity) {
    ((MealPlanVersionEntity) entity).links = daoSession;
  }

  @Override
  public final Long updateKeyAfterInsert(MealPlanVersionEntity entity, long rowId) {
    ((MealPlanVersionEntity) entity).recordId = rowId;
    // Stores the SQLite row id in recordId, so getKey returns it after the insert.
    return rowId;
  }

  @Override
  public final Long getKey(MealPlanVersionEntity entity) {
    BaseRecord record = (MealPlanVersionEntity) entity;
    if (record != null) {
      return record.recordId;
    } else {
      return null;
    }
  }

  /**
   * Loads the versions that belong to the given meal plan.
   */
  public final ArrayList findByMealPlanId(long id) {
    // Locking on the DAO lets only one thread build the cached query.
    synchronized (this) {
      if (mealPlanIdQuery == null) {
        QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
        // eq(null) leaves a placeholder, so the built query has one parameter at index 0, set on
        // each call.
        queryBuilder.where(Properties.MealPlanId.eq(null));
        mealPlanIdQuery = queryBuilder.build();
      }
    }
    // Each thread gets its own query instance, so setting the parameter below does not touch other
    // threads' copies.
    Query<MealPlanVersionEntity> query = mealPlanIdQuery.forCurrentThread();
    query.setParameter(0, id);
    return (ArrayList) query.list();
  }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MealPlanVersionEntity entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(MealPlanVersionEntity entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes greenDAO call updateKeyAfterInsert after an insert.
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, MealPlanVersionEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
