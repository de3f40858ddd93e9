/*
 * Sends a dashboard button tap to one of two callback sets chosen by kind. Kind 0 reaches
 * appointmentCallbacks and every other value reaches waterIntakeCallbacks, both through
 * onButtonClick with no argument.
 */
package app.consent.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final PatientDashboardWidgetsAdapter owner;

    public ButtonClickListener(PatientDashboardWidgetsAdapter patientDashboardWidgetsAdapter, int i) {
        this.kind = i;
        this.owner = patientDashboardWidgetsAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // The adapter's callback field is read on each tap, so whatever callback object the
        // adapter holds at that moment receives the call.
        PatientDashboardWidgetsAdapter this$0 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.appointmentCallbacks.onButtonClick();
                return;
            default:
                int viewType = PatientDashboardWidgetsAdapter.WaterIntakeViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.waterIntakeCallbacks.onButtonClick();
                return;
        }
    }
}
