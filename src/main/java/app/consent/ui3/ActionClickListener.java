package app.consent.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two widgets. Kind 0 goes to privaVexCallbacks and any other value goes to
 * appointmentCallbacks. The callbacks are read from the adapter at click time.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PatientDashboardWidgetsAdapter owner;

    public ActionClickListener(PatientDashboardWidgetsAdapter patientDashboardWidgetsAdapter, int i) {
        this.kind = i;
        this.owner = patientDashboardWidgetsAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PatientDashboardWidgetsAdapter this$0 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.privaVexCallbacks.onActionClick();
                return;
            default:
                int viewType = PatientDashboardWidgetsAdapter.NextAppointmentViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.appointmentCallbacks.onActionClick();
                return;
        }
    }
}
