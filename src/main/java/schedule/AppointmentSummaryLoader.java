package schedule;

import android.content.Context;

import app.shared.BaseRecord;
import items.BaseItem;
import publicactivity.PublicActivity;

/**
 * An appointment's public activity (its dates before and after a change) as a message row shows it.
 */
public final class AppointmentSummaryLoader extends BaseItem {
    public PublicActivity summary;

    @Override
    public final void setRecord(BaseRecord record) {
        summary = (PublicActivity) record;
    }

    public AppointmentSummaryLoader(Context context, BaseRecord record) {
        super(context, record);
    }
}
