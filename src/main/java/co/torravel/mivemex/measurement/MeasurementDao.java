/*
 * Stores Measurement objects in the MEASUREMENT table through greenDAO and looks them up by type
 * and day or by remote id. The two day-based lookups share one pattern: they exclude goal rows,
 * match the type's integer code, bound DATE by the day containing the given Date, and take the
 * newest row with limit(1). bindValues and readEntity map twelve columns in Properties order, and
 * some columns sit under other field names: REMOTE_ID is parentId, CREATED_BY is sender, and
 * LIKED_AT is createdDate. Unlike the meal plan DAOs, this one supports refresh by copying a
 * freshly read entity into an existing one.
 */
package co.torravel.mivemex.measurement;

import app.lambdas.LocalDateUtils;

import app.database.DateTimeUtils;

import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.torravel.mivemex.enums.MeasurementType;

import measurement.Measurement;

import java.util.Date;

import app.database2.MivemexDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;


public final class MeasurementDao extends AbstractDao<Measurement, Long> {

  public static final String TABLENAME = "MEASUREMENT";

  /**
   * Properties of entity Measurement.<br>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * Each ordinal equals the cursor column in readEntity and is one less than the bind slot in
     * bindValues.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property Value = new Property(2, float.class, "value", false, "VALUE");
    public final static Property AppointmentId = new Property(3, Integer.class, "appointmentId", false, "APPOINTMENT_ID");
    public final static Property Date = new Property(4, Date.class, "date", false, "DATE");
    public final static Property MeasurementType = new Property(5, int.class, "measurementType", false, "MEASUREMENT_TYPE");
    public final static Property IsGoal = new Property(6, boolean.class, "isGoal", false, "IS_GOAL");
    public final static Property CreatedBy = new Property(7, int.class, "createdBy", false, "CREATED_BY");
    public final static Property IsSync = new Property(8, boolean.class, "isSync", false, "IS_SYNC");
    public final static Property CreatedAt = new Property(9, Date.class, "createdAt", false, "CREATED_AT");
    public final static Property UpdatedAt = new Property(10, Date.class, "updatedAt", false, "UPDATED_AT");
    public final static Property LikedAt = new Property(11, Date.class, "likedAt", false, "LIKED_AT");
  }

  public MeasurementDao(DaoConfig config, MivemexDatabase daoSession) {
    super(config, daoSession);
  }

  /**
   * Latest non-goal measurement of the given type taken up to the end of the given day.
   */
  public final Measurement findLatestByTypeAndDate(MeasurementType type, Date date) {
    // The upper bound is the end of the day containing date; an input at 09:00 still matches
    // measurements taken at 22:00 that same day.
    Date to = DateTimeUtils.toDate(LocalDateUtils.endOfDay(LocalDateUtils.toLocalDate(date)));

    QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
    Property dateProperty = Properties.Date;
    // newest first
    queryBuilder.orderDesc(dateProperty, Properties.RemoteId, Properties.Id);
    // Excludes goal rows, which bindValues stores with IS_GOAL set to 1.
    queryBuilder.where(Properties.IsGoal.eq(Boolean.FALSE), new WhereCondition[0]);
    // Matches the integer code that bindValues writes for the measurement's type.
    queryBuilder.where(Properties.MeasurementType.eq(type.code));
    queryBuilder.where(dateProperty.le(to));
    // With limit(1), unique() returns the first row in the order above, or null when nothing
    // matches, and it does not fail when several rows match.
    queryBuilder.limit(1);
    return (Measurement) queryBuilder.unique();
  }

  /**
   * Latest non-goal measurement of the given type taken within the given day.
   */
  public final Measurement findByTypeOnDate(MeasurementType type, Date date) {
    // Both bounds come from the same local day, so only measurements from the start through the
    // end of that day qualify.
    Date from = DateTimeUtils.toDate(LocalDateUtils.toLocalDate(date).atStartOfDay());
    Date to = DateTimeUtils.toDate(LocalDateUtils.endOfDay(LocalDateUtils.toLocalDate(date)));

    QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
    Property dateProperty = Properties.Date;
    // newest first
    queryBuilder.orderDesc(dateProperty, Properties.RemoteId, Properties.Id);
    queryBuilder.where(Properties.IsGoal.eq(Boolean.FALSE), new WhereCondition[0]);
    queryBuilder.where(Properties.MeasurementType.eq(type.code));
    // Both conditions apply together, so the range includes both ends.
    queryBuilder.where(dateProperty.ge(from), dateProperty.le(to));
    queryBuilder.limit(1);
    return (Measurement) queryBuilder.unique();
  }

  public final Measurement findByRemoteId(long remoteId) {
    QueryBuilder queryBuilder = QueryBuilder.internalCreate(this);
    // Matches on REMOTE_ID, which bindValues fills from parentId.
    queryBuilder.where(Properties.RemoteId.eq(remoteId), new WhereCondition[0]);
    // limit(1) makes unique() return one row even if the remote id is duplicated, and with no
    // ordering, which row that is depends on SQLite.
    queryBuilder.limit(1);
    return (Measurement) queryBuilder.unique();
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, Measurement o) {
    Measurement entity = (Measurement) o;
    // Nullable columns are skipped when null, so clearing first keeps a previous entity's values
    // out of those slots.
    stmt.clearBindings();

    Long recordId = entity.recordId;
    if (recordId != null) {
      stmt.bindLong(1, recordId);
    }

    // REMOTE_ID comes from parentId, and readEntity writes it back there.
    Long remoteId = entity.parentId;
    if (remoteId != null) {
      stmt.bindLong(2, remoteId);
    }
    stmt.bindDouble(3, entity.value);

    Integer appointmentId = entity.appointmentId;
    if (appointmentId != null) {
      stmt.bindLong(4, appointmentId);
    }
    // date, type and sender are dereferenced without null checks, so all three must be set before
    // saving.
    stmt.bindLong(5, entity.date.getTime());
    stmt.bindLong(6, entity.type.code);
    // Booleans are stored as 1 or 0.
    stmt.bindLong(7, entity.goal ? 1L : 0L);
    stmt.bindLong(8, entity.sender.code);
    stmt.bindLong(9, entity.synced ? 1L : 0L);

    java.util.Date createdAt = entity.createdAt;
    if (createdAt != null) {
      stmt.bindLong(10, createdAt.getTime());
    }

    java.util.Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {
      stmt.bindLong(11, updatedAt.getTime());
    }

    // LIKED_AT comes from createdDate, which readEntity restores the same way.
    Date likedAt = entity.createdDate;
    if (likedAt != null) {
      stmt.bindLong(12, likedAt.getTime());
    }
  }

  @Override
  public final Long readKey(Cursor cursor, int offset) {
    // Returns null for a NULL _id, matching the nullable Long key.
    return cursor.isNull(0) ? null : cursor.getLong(0);
  }

  @Override
  public final Measurement readEntity(Cursor cursor, int offset) {
    Long recordId = cursor.isNull(0) ? null : cursor.getLong(0);
    Long remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
    float value = cursor.getFloat(2);
    Integer appointmentId = cursor.isNull(3) ? null : cursor.getInt(3);
    // DATE is read without a null check, matching the unchecked bind in bindValues.
    java.util.Date date = new java.util.Date(cursor.getLong(4));
    int type = cursor.getInt(5);
    // Any nonzero stored value reads back as true.
    boolean goal = cursor.getShort(6) != 0;
    int createdBy = cursor.getInt(7);
    boolean isSync = cursor.getShort(8) != 0;
    java.util.Date createdAt = cursor.isNull(9) ? null : new java.util.Date(cursor.getLong(9));
    java.util.Date updatedAt = cursor.isNull(10) ? null : new java.util.Date(cursor.getLong(10));
    Date likedAt = cursor.isNull(11) ? null : new Date(cursor.getLong(11));

    // The constructor takes only id and timestamps; the other fields are assigned below.
    Measurement entity = new Measurement(recordId, createdAt, updatedAt);
    entity.value = value;
    entity.parentId = remoteId;
    entity.appointmentId = appointmentId;
    entity.date = date;
    entity.goal = goal;
    entity.synced = isSync;
    entity.createdDate = likedAt;

    // Sender and type are rebuilt from the stored integer codes.
    entity.setSender(createdBy);
    entity.type = MeasurementType.fromCode(type);

    return entity;
  }

  @Override
  public final Long updateKeyAfterInsert(Measurement entity, long rowId) {
    ((Measurement) entity).recordId = rowId;
    return rowId;
  }

  @Override
  public final Long getKey(Measurement entity) {
    BaseRecord record = (Measurement) entity;
    if (record != null) {
      return record.recordId;
    } else {
      return null;
    }
  }

  @Override
  public final void readEntity(Cursor cursor, Measurement o, int offset) {
    Measurement entity = (Measurement) o;
    // Refreshes an instance in place: a fresh entity is read and every mapped field is copied
    // over, recordId included, so holders of this object see the stored values.
    Measurement read = (Measurement) readEntity(cursor, offset);
    entity.recordId = read.recordId;
    entity.parentId = read.parentId;
    entity.value = read.value;
    entity.appointmentId = read.appointmentId;
    entity.date = read.date;
    entity.type = read.type;
    entity.goal = read.goal;
    // sender is copied directly because read already converted the stored code through setSender.
    entity.sender = read.sender;
    entity.synced = read.synced;
    entity.createdAt = read.createdAt;
    entity.updatedAt = read.updatedAt;
    entity.createdDate = read.createdDate;
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, Measurement o) {
    bindValues((SQLiteStatement) stmt.getRawStatement(), o);
  }

  @Override
  public final boolean hasKey(Measurement o) {
    // A null recordId marks the entity as not yet inserted, so save() inserts it and does not try
    // an update.
    return ((BaseRecord) o).recordId != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    // Returning true makes greenDAO call updateKeyAfterInsert, which writes the new row id into
    // recordId.
    return true;
  }

}
