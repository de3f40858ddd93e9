/*
 * Shares one listener class between two dashboard widgets. A kind value fixed at construction
 * picks the callback set, and the adapter's callback fields are read only when a tap arrives.
 */
package app.consent.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 reports to widgetCallbacks and any other value reports to privaVexCallbacks. Both call
 * onItemClick with no argument.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PatientDashboardWidgetsAdapter owner;

    public ItemClickListener(PatientDashboardWidgetsAdapter patientDashboardWidgetsAdapter, int i) {
        this.kind = i;
        this.owner = patientDashboardWidgetsAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PatientDashboardWidgetsAdapter this$0 = this.owner;
        // Only 0 is matched. For example, kind 1 and kind -1 both reach privaVexCallbacks.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.widgetCallbacks.onItemClick();
                return;
            default:
                int viewType = PatientDashboardWidgetsAdapter.PrivaVexViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.privaVexCallbacks.onItemClick();
                return;
        }
    }
}
