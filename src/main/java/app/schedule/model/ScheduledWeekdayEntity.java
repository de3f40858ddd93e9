/*
 * Stored record for one weekday with a sort position; the three-argument constructor passes id and
 * timestamps to BaseRecord, while the int constructor ignores its argument.
 */
package app.schedule.model;

import app.shared.BaseRecord;

import co.torravel.mivemex.enums.Weekday;

import java.util.Date;

public final class ScheduledWeekdayEntity
  extends BaseRecord
{
  public Weekday weekday;
  
  public long sortOrder;

  public ScheduledWeekdayEntity() {}

  public ScheduledWeekdayEntity(final int i) {}

  public ScheduledWeekdayEntity(final Long id, final Date createdAt, final Date updatedAt)
  {
    super(id, createdAt, updatedAt);
  }
}
