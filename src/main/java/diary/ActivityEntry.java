package diary;

import app.shared.BaseRecord;

import java.time.LocalDate;

import java.util.Date;

/**
 * Activity diary row. The id and timestamps go to BaseRecord, and the other fields are set
 * directly.
 */
public final class ActivityEntry extends BaseRecord {

    public Long recordId2;
    public LocalDate recordDate;
    public boolean synced;
    public boolean deleted;
    public String notes;
    public Long userId;

    /**
     * Leaves every field at its default: null, or false for flags.
     */
    public ActivityEntry() {
    }

    public ActivityEntry(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}
