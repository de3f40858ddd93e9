/*
 * Links a goal component to one chosen activity. The choice list is loaded lazily from the choice
 * DAO by recordId, and activityIndex picks the entry returned.
 */
package physicalactivity.entity;

import app.database2.MivemexDatabase;

import app.shared.BaseRecord;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.Interval;

public final class PhysicalActivitySummary extends BaseRecord {
  public ArrayList activities;
  public Interval interval;
  public int activityIndex;
  public long startMillis;
  public long endMillis;

  public PhysicalActivitySummary() {}

  /**
   * Loads once; if two threads race, only the first list stored is kept.
   */
  public final PhysicalActivity getActivity() {
    if (activities == null) {
      MivemexDatabase database = this.links;
      // A detached summary throws DaoException before any query runs.
      if (database == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      long key = this.recordId;
      ArrayList list = database.physicalActivityComponentChoiceDao.findChoicesByComponentId(key);
      synchronized (this) {
        if (this.activities == null) {
          this.activities = list;
        }
      }
    }
    // activityIndex must lie inside the loaded list; an empty list or out-of-range index throws
    // IndexOutOfBoundsException.
    return (PhysicalActivity) this.activities.get(this.activityIndex);
  }

  public PhysicalActivitySummary(Long id, Date createdAt, Date updatedAt) {
    super(id, createdAt, updatedAt);
  }
}
