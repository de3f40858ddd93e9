package publicactivity;

import app.shared.BaseRecord;

import java.util.Date;

/**
 * Row of PUBLIC_ACTIVITY: an activity announced to the patient, with the begin dates it had
 * before and after a change and the time the patient was told.
 */
public final class PublicActivity extends BaseRecord {
    public String key;
    public Date beginDate;
    public Date oldBeginDate;
    public Date newBeginDate;
    public Date notifiedAt;

    public PublicActivity() {
    }

    public PublicActivity(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}
