/*
 * Wraps an appointment record for a list item: each record handed to setRecord is stored cast to
 * Appointment.
 */
package appointment;

import app.shared.BaseRecord;

import android.content.Context;

import items.BaseItem;

public final class AppointmentLoader extends BaseItem {
    public Appointment appointment;

    @Override
    public final void setRecord(BaseRecord record) {
        appointment = (Appointment) record;
    }

    public AppointmentLoader(Context context, BaseRecord record) {
        super(context, record);
    }
}
