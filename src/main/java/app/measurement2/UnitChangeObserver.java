package app.measurement2;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.net.Uri;

import appointment.Appointment;

import appointments.ui.AppointmentsFragment;


/**
 * With kind 1 the appointments page opens the videoconference of the appointment picked for a
 * video call. Kind 0 (the measurement chart's goal in a new unit) and the other kind merged here
 * stand in ObserverMergedCopies until the measurement chart's view model joins the build.
 */
public final class UnitChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public UnitChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    AppointmentsFragment fragment = (AppointmentsFragment) target;
                    Appointment appointment = (Appointment) o;
                    // The appointment whose video call was asked for opens its videoconference; the
                    // initial null opens nothing.
                    if (appointment != null) {
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appointment.videoconferenceUrl)));
                    }
                    return;
                }
        }
    }
}
