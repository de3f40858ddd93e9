package diary;

import app.shared.BaseRecord;

import java.util.Date;

/**
 * Health diary row. The boxed Long and Integer fields, such as rating and count, stay null until
 * set.
 */
public final class HealthEntry extends BaseRecord {
    public Long recordId4;
    public Long groupId;
    public Long userId;
    public Long referenceId;
    public String title;
    public String description;
    public String status;
    public Integer rating;
    public Integer level;
    public Date createdAt3;
    public Integer count;
    public boolean pinned;
    public boolean hidden;
    public boolean archived;

    public HealthEntry(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }

    /**
     * Leaves every field at its default: null, or false for flags.
     */
    public HealthEntry() {
    }
}
