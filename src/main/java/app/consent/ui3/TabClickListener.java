/*
 * Tab-tap listener shared across three callback sets of PatientDashboardWidgetsAdapter. It keeps
 * only the adapter and a kind, and reads the adapter's callback fields at tap time. The target
 * object is therefore the one the adapter holds when the tab is tapped, not the one it held at
 * construction.
 */
package app.consent.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 goes to privaVexCallbacks.onItemClick and 1 goes to appointmentCallbacks.onTabClick. Any
 * other value goes to waterIntakeCallbacks.onTabClick, so an unexpected kind lands on water
 * intake.
 */
public final class TabClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed. For example, kinds 2 and 7 behave the same.
     */
    public final int kind;
    public final PatientDashboardWidgetsAdapter owner;

    /**
     * The adapter comes first and the kind last, which is the reverse of
     * MultiActionClickListener's constructor.
     */
    public TabClickListener(PatientDashboardWidgetsAdapter patientDashboardWidgetsAdapter, int i) {
        this.kind = i;
        this.owner = patientDashboardWidgetsAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.kind;
        PatientDashboardWidgetsAdapter this$0 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.privaVexCallbacks.onItemClick();
                return;
            case 1: {
                int viewType = PatientDashboardWidgetsAdapter.NextAppointmentViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.appointmentCallbacks.onTabClick();
                return;
            }
            default: {
                int viewType = PatientDashboardWidgetsAdapter.WaterIntakeViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.waterIntakeCallbacks.onTabClick();
                return;
            }
        }
    }
}
