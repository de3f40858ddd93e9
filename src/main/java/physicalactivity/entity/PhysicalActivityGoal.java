package physicalactivity.entity;

import android.content.Context;

import app.database2.MivemexDatabase;

import app.lambdas.DateUtils2;

import app.professional.notification.AppUtils;

import app.shared.BaseRecord;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityGoalDao;

import de.greenrobot.dao.DaoException;

import j$.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rh.h;
import rh.j_2;

public final class PhysicalActivityGoal extends BaseRecord {
  public LocalDate endDate;
  public LocalDate startDate;
  public ArrayList summaries;

  public PhysicalActivityGoal() {}

  @Deprecated
  public static PhysicalActivityGoal findGoal(Context context, LocalDate startDate, LocalDate endDate) {
    Application app = (Application) context.getApplicationContext();
    PhysicalActivityGoalDao dao = app.getSession().physicalActivityGoalDao;
    synchronized (dao) {
      h builder = new h<>(dao);
      Locale locale = Locale.ROOT;
      // The column is passed through AppUtils.toSqliteDate and compared as text with a quoted
      // DateUtils2.formatDate value. Both must give the same format for "<=" and ">=" to order by
      // date.
      String startClause = AppUtils.toSqliteDate(PhysicalActivityGoalDao.Properties.StartDate.e) + " <= '" + DateUtils2.formatDate(startDate) + "'";
      j_2 rawCondition = new j_2.c_2(startClause);
      builder.j(rawCondition);
      String endClause = AppUtils.toSqliteDate(PhysicalActivityGoalDao.Properties.EndDate.e) + " >= '" + DateUtils2.formatDate(endDate) + "'";
      j_2 minRawCondition = new j_2.c_2(endClause);
      j_2 endNullCheck = PhysicalActivityGoalDao.Properties.EndDate.d();
      j_2 minEndCondition = builder.a.d(" OR ", minRawCondition, endNullCheck, new j_2[0]);
      builder.j(minEndCondition);
      builder.h(" ASC", PhysicalActivityGoalDao.Properties.UpdatedAt);
      builder.f = 1;
      return (PhysicalActivityGoal) builder.i();
    }
  }

  /**
   * Loads the summaries once and caches them. Throws when detached. The cached list itself is
   * returned, so a caller that changes it also changes the cache.
   */
  public final List<PhysicalActivitySummary> getSummaries() {
    if (this.summaries == null) {
      MivemexDatabase database = this.links;
      if (database == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      long key = this.recordId;
      ArrayList list = database.physicalActivityComponentDao.queryForGoal(key);
      // Checked again under the lock so a list stored by another thread is not overwritten.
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
