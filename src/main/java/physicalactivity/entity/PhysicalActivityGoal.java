/*
 * Holds a goal's start and end dates and loads its summaries lazily through the database in links.
 * The static lookup asks the goal DAO for a goal starting on or before a given start date and
 * ending on or after a given end date, or having no end, and returns the one with the oldest
 * update time.
 */
package physicalactivity.entity;

import android.content.Context;

import app.database2.MivemexDatabase;

import app.lambdas.LocalDateUtils;

import sql.DateUtils;

import app.shared.BaseRecord;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityGoalDao;

import org.greenrobot.greendao.DaoException;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class PhysicalActivityGoal extends BaseRecord {
  public LocalDate endDate;
  public LocalDate startDate;
  public ArrayList summaries;

  public PhysicalActivityGoal() {}

  @Deprecated
  public static PhysicalActivityGoal findGoal(Context context, LocalDate startDate, LocalDate endDate) {
    Application app = (Application) context.getApplicationContext();
    PhysicalActivityGoalDao dao = app.getSession().physicalActivityGoalDao;
    // The whole query is built and run while holding the DAO's lock.
    synchronized (dao) {
      QueryBuilder builder = QueryBuilder.internalCreate(dao);
      Locale locale = Locale.ROOT;
      // The column is passed through DateUtils.toSqliteDate and compared as text with a quoted
      // LocalDateUtils.formatDate value. Both must give the same format for "<=" and ">=" to order by
      // date.
      String startClause = DateUtils.toSqliteDate(PhysicalActivityGoalDao.Properties.StartDate.columnName) + " <= '" + LocalDateUtils.formatDate(startDate) + "'";
      WhereCondition rawCondition = new WhereCondition.StringCondition(startClause);
      builder.where(rawCondition);
      String endClause = DateUtils.toSqliteDate(PhysicalActivityGoalDao.Properties.EndDate.columnName) + " >= '" + LocalDateUtils.formatDate(endDate) + "'";
      WhereCondition minRawCondition = new WhereCondition.StringCondition(endClause);
      WhereCondition endNullCheck = PhysicalActivityGoalDao.Properties.EndDate.isNull();
      // A goal with no end date counts as open-ended and matches any requested end date.
      WhereCondition minEndCondition = builder.or(minRawCondition, endNullCheck, new WhereCondition[0]);
      builder.where(minEndCondition);
      // Ascending update time with a limit of one yields the earliest-updated match, or null when
      // no goal matches.
      builder.orderAsc(PhysicalActivityGoalDao.Properties.UpdatedAt);
      builder.limit(1);
      return (PhysicalActivityGoal) builder.unique();
    }
  }

  public final List<PhysicalActivitySummary> getSummaries() {
    // Loads on first call only; the DAO read runs outside the lock, and if two threads race only
    // the first stored list is kept, so callers all see the same list afterwards.
    if (this.summaries == null) {
      MivemexDatabase database = this.links;
      // A goal not attached to a database throws DaoException before any query runs.
      if (database == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      // Summaries are looked up by this goal's recordId.
      long key = this.recordId;
      ArrayList list = database.physicalActivityComponentDao.findComponentsByGoalId(key);
      synchronized (this) {
        if (this.summaries == null) {
          this.summaries = list;
        }
      }
    }
    return this.summaries;
  }

  public PhysicalActivityGoal(Long id, Date createdAt, Date updatedAt) {
    super(id, createdAt, updatedAt);
  }
}
