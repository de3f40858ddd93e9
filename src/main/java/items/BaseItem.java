package items;

import android.content.Context;

import app.shared.BaseRecord;

/**
 * The view side of one record. The constructor hands the record to setRecord, where each subclass
 * keeps its own typed reference, so subclasses must not rely on their field initializers there.
 */
public abstract class BaseItem {

    public final Context context;

    public BaseItem(Context context, BaseRecord record) {
        this.context = context;
        setRecord(record);
    }

    public abstract void setRecord(BaseRecord record);
}
