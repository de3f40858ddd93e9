/*
 * BaseRecord that adds a schedule id and a duration in minutes; the three-argument constructor
 * forwards the id and timestamps to BaseRecord.
 */
package app.schedule;

import app.shared.BaseRecord;

import java.util.Date;

public final class ScheduledEntry extends BaseRecord {

    public ScheduledEntry() {
    }

    public ScheduledEntry(Long id, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
    }

    public long scheduleId;

    public int durationMinutes;
}
