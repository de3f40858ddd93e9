/*
 * Maps PhysicalActivityGoal entities to and from the PHYSICAL_ACTIVITY_GOAL table and answers a
 * date-range lookup. The Properties ordinals 0 to 4 equal the cursor indices read in A and B, and
 * are one less than the parameter positions bound in d, so all three must change together. Dates
 * are stored as longs from DateConverter, and timestamps as epoch milliseconds.
 */
package co.torravel.mivemex.physicalactivitygoal;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import activitygoal.PhysicalActivityGoal;

import app.database2.MivemexDatabase;
import dateutil.DateConverter;

import dbutil.ColumnFormatter;
import dbutil.CursorReader;

import java.time.LocalDate;

import java.util.Date;
import java.util.Locale;

import nr.a_2;
import nr.c_2;

import qr.h_2;
import qr.j_2;

public final class PhysicalActivityGoalDao extends a_2<PhysicalActivityGoal, Long> {

  public static final String TABLENAME = "PHYSICAL_ACTIVITY_GOAL";

  public final MivemexDatabase daoConfig;

  public PhysicalActivityGoalDao(pr.a_2 config, MivemexDatabase daoSession) {
    super(config, daoSession);
    this.daoConfig = daoSession;
  }

  /** Properties of entity PhysicalActivityGoal.<br/>
   * Can be used for QueryBuilder and for referencing column names.
  */
  public static class Properties {
    /**
     * The key is a primitive long, which is why d binds it unconditionally and C reads column 0
     * without an isNull check.
     */
    public static final c_2 Id = new c_2(0, long.class, "id", true, "_id");
    /**
     * StartDate is ordinal 1, so it is cursor column 1 in A and B and parameter 2 in d; the other
     * properties follow the same offset.
     */
    public static final c_2 StartDate = new c_2(1, Date.class, "startDate", false, "START_DATE");
    public static final c_2 EndDate = new c_2(2, Date.class, "endDate", false, "END_DATE");
    public static final c_2 CreatedAt = new c_2(3, Date.class, "createdAt", false, "CREATED_AT");
    public static final c_2 UpdatedAt = new c_2(4, Date.class, "updatedAt", false, "UPDATED_AT");
  }

  // Goal starting on or before the range end and ending on or after the range start, or without an end date
  public final PhysicalActivityGoal findByDateRange(final LocalDate end, final LocalDate start) {
    // The whole builder construction and its final call run while holding this DAO's monitor.
    synchronized (this) {
      qr.h_2 queryBuilder = new h_2<>(this);
      // The date text from DateConverter.toQueryString is spliced into the SQL inside single
      // quotes, so the comparison uses that string form rather than a bound parameter.
      queryBuilder.l(new j_2.c_2(String.format(Locale.ROOT,
          "%s <= '%s'",
          ColumnFormatter.formatColumn(Properties.StartDate.e),
          DateConverter.toQueryString(end)
      )));

      c_2 endDateProperty = Properties.EndDate;
      // Joins the END_DATE >= start test with a second condition taken from the EndDate property,
      // using OR; the empty array adds no further conditions.
      queryBuilder.l(
          queryBuilder.a.d(
              " OR ",
              new j_2.c_2(String.format(Locale.ROOT,
                  "%s >= '%s'",
                  ColumnFormatter.formatColumn(endDateProperty.e),
                  DateConverter.toQueryString(start)
              )),
              endDateProperty.d(),
              new j_2[0]
          )
      );

      queryBuilder.j(" ASC", Properties.UpdatedAt);
      queryBuilder.h(1);
      return (PhysicalActivityGoal) queryBuilder.k();
    }
  }

  @Override
  public final void b(PhysicalActivityGoal entity) {
    entity.daoSession = daoConfig;
  }

  @Override
  public final void s() {
  }

  @Override
  public final void d(android.database.sqlite.SQLiteStatement stmt, PhysicalActivityGoal entity) {
    // Clearing first matters because null fields below are skipped, and an unbound parameter is
    // NULL in SQLite rather than a value left over from an earlier entity.
    stmt.clearBindings();

    stmt.bindLong(1, entity.id);

    LocalDate startDate = entity.startDate;
    // A null startDate leaves parameter 2 NULL; a non-null one is stored as the long from
    // DateConverter.toDatabaseValue.
    if (startDate != null) {
      stmt.bindLong(2, DateConverter.toDatabaseValue(startDate));
    }

    LocalDate endDate = entity.endDate;
    if (endDate != null) {
      stmt.bindLong(3, DateConverter.toDatabaseValue(endDate));
    }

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
  public final Long n(PhysicalActivityGoal entity) {
    // A null entity gives a null key; an id of 0 comes back as 0L, not null.
    return entity != null ? entity.id : null;
  }

  @Override
  public final PhysicalActivityGoal A(Cursor cursor) {
    // The timestamp columns are checked with isNull so a NULL stays null instead of being read
    // through getLong.
    PhysicalActivityGoal entity = new PhysicalActivityGoal(
        cursor.getLong(0),
        CursorReader.readLocalDate(cursor, 0, 1),
        CursorReader.readLocalDate(cursor, 0, 2),
        cursor.isNull(3) ? null : new Date(cursor.getLong(3)),
        cursor.isNull(4) ? null : new Date(cursor.getLong(4))
    );
    return entity;
  }

  @Override
  public final Long C(Cursor cursor) {
    return cursor.getLong(0);
  }

  @Override
  public final void B(Cursor cursor, PhysicalActivityGoal entity) {
    entity.id = cursor.getLong(0);
    entity.startDate = CursorReader.readLocalDate(cursor, 0, 1);
    entity.endDate = CursorReader.readLocalDate(cursor, 0, 2);
    entity.createdAt = cursor.isNull(3) ? null : new Date(cursor.getLong(3));
    entity.updatedAt = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
   }

  @Override
  public final Long H(PhysicalActivityGoal entity, long rowId) {
    // The entity and the returned key end up holding the same rowId.
    entity.id = rowId;
    return rowId;
  }

}
