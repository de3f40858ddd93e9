/*
 * Activity diary row on BaseRecord; its public fields are read and written directly, with no
 * checks.
 */
package diary;

import app.shared.BaseRecord;

import java.time.LocalDate;

import java.util.Date;

public final class ActivityEntry extends BaseRecord {

    public Long remoteId;
    public LocalDate date;
    public boolean isSync;
    public boolean pendingDelete;
    public String uuid;
    public Long mealPlanId;

    public ActivityEntry() {
    }

    /**
     * Sets only BaseRecord's three values; every other field starts null or false.
     */
    public ActivityEntry(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}
