/*
 * Represents one physical activity with its code, name, category and met value, and counts its
 * non-deleted logs within a date range. The count queries logs by date through the log DAO reached
 * from links, then matches each log's activity id to this one in memory.
 */
package physicalactivity.entity;

import app.shared.BaseRecord;

import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityLogDao;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.Interval;
import org.joda.time.base.AbstractInstant;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class PhysicalActivity extends BaseRecord {
  public String code;
  public Long activityId;
  public String name;
  public long updatedAt2;
  public Integer category;
  public Integer met;

  public PhysicalActivity() {}

  public final int countLogsInInterval(Interval interval) {
    PhysicalActivityLogDao dao = this.links.physicalActivityLogDao;
    // Widens the range to whole days: start snaps to midnight and end to its day's last
    // millisecond, e.g. 10:30 to 14:00 on one day matches 00:00:00.000 to 23:59:59.999.
    AbstractInstant startDate = interval.getStart().toDateTime().withTimeAtStartOfDay();
    AbstractInstant endDate = interval.getEnd().toDateTime().millisOfDay().withMaximumValue();
    Date startDateDate = startDate.toDate();
    Date endDateDate = endDate.toDate();
    Query list;
    // The query is built while holding the DAO's lock; its rows are loaded only afterwards,
    // outside it.
    synchronized (dao) {
      QueryBuilder builder = QueryBuilder.internalCreate(dao);
      WhereCondition.PropertyCondition cond1 = (WhereCondition.PropertyCondition) PhysicalActivityLogDao.Properties.Date.ge(startDateDate);
      WhereCondition.PropertyCondition cond2 = (WhereCondition.PropertyCondition) PhysicalActivityLogDao.Properties.Date.le(endDateDate);
      WhereCondition[] args = new WhereCondition[0];
      WhereCondition.StringCondition cond = (WhereCondition.StringCondition) builder.and(cond1, cond2, args);
      args = new WhereCondition[0];
      builder.where(cond, args);
      WhereCondition condIsDeleted = PhysicalActivityLogDao.Properties.IsDeleted.eq(Boolean.FALSE);
      // This second where call adds another condition, joined with the date range, so deleted logs
      // are left out.
      builder.where(condIsDeleted);

      list = builder.build();
    }
    int count = 0;
    for (PhysicalActivityLog log : (ArrayList<PhysicalActivityLog>) list.list()) {
      // A log with a null activity id throws here, and nothing matches when this activity's id is
      // null.
      if (log.physicalActivityId.equals(activityId)) {
        count++;
      }
    }
    return count;
  }

  @Override
  public final String toString() {
    // Returns the name as is, so it may be null.
    return this.name;
  }

  public PhysicalActivity(Long id, Date createdAt, Date updatedAt) {
    super(id, createdAt, updatedAt);
  }
}
