/*
 * Forwards a tap on a next-appointment entry to the owning dashboard adapter's
 * appointmentCallbacks.onAppointmentClick, passing that entry's id. The appointment is captured at
 * construction, so the id sent is the one bound when the listener was made. The callback object is
 * read from the adapter at click time.
 */
package app.consent.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.state.UiState.AppointmentsUiState.AppointmentContent.NextAppointment;

public final class AppointmentClickListener implements View.OnClickListener {
    public final PatientDashboardWidgetsAdapter owner;
    public final NextAppointment appointment;

    public AppointmentClickListener(PatientDashboardWidgetsAdapter patientDashboardWidgetsAdapter, NextAppointment nextAppointment) {
        this.owner = patientDashboardWidgetsAdapter;
        this.appointment = nextAppointment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PatientDashboardWidgetsAdapter this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NextAppointment appointment = this.appointment;
        // A null captured appointment throws here, before any callback runs.
        Intrinsics.checkNotNullParameter(appointment, "$appointment");
        this$0.appointmentCallbacks.onAppointmentClick(appointment.appointmentId);
    }
}
