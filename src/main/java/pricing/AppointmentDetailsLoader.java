package pricing;

import android.content.Context;

import app.shared.BaseRecord;
import appointment.AppointmentDetails;
import items.BaseItem;

/**
 * An appointment's payment request (its amount and currency) as a message row shows it.
 */
public final class AppointmentDetailsLoader extends BaseItem {
    public AppointmentDetails details;

    @Override
    public final void setRecord(BaseRecord record) {
        details = (AppointmentDetails) record;
    }

    public AppointmentDetailsLoader(Context context, BaseRecord record) {
        super(context, record);
    }
}
