package diary;

import app.shared.BaseRecord;

import java.util.Date;

/**
 * Health diary row. The boxed Long and Integer fields, such as mealTypeId and minutes, stay null until
 * set.
 */
public final class HealthEntry extends BaseRecord {
    public Long remoteId;
    public Long attachmentId;
    public Long mealId;
    public Long privaVexId;
    public String text;
    public String attachmentUrl;
    public String uuid;
    public Integer mealTypeId;
    public Integer hour;
    public Date likedAt;
    public Integer minutes;
    public boolean pendingDelete;
    public boolean isSync;
    public boolean isImageSynced;

    public HealthEntry(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }

    /**
     * Leaves every field at its default: null, or false for flags.
     */
    public HealthEntry() {
    }
}
