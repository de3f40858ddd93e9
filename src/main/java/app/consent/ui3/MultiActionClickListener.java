/*
 * A single click listener type that performs one of four unrelated actions chosen by kind, using
 * two untyped slots whose meaning depends on that kind. Kind 0 reports an appointment action to
 * the dashboard adapter, and kind 1 reports a physical-activity item key. Kind 2 copies a time
 * picker's values into the water-intake draft. Any other kind runs a wrapped listener and then
 * calls b(1) on a Snackbar. Each branch casts the slots to the types it expects, so a mismatched
 * pair fails with ClassCastException only when the view is tapped.
 */
package app.consent.ui3;

import android.view.View;

import search.SearchItem;

import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.timepicker.f_2;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import physicalactivity.ui.PhysicalActivitiesAdapter;

import ui.state.UiState.AppointmentsUiState.AppointmentContent.NextAppointment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object action0;
    public final Object action1;
    public final int kind;

    /**
     * first and second must match kind. The expected pairs are (dashboard adapter,
     * NextAppointment), (PhysicalActivitiesAdapter, SearchItem), (RecordWaterIntakeActivity,
     * picker), and (Snackbar, OnClickListener) for any other value.
     */
    public MultiActionClickListener(int i, Object first, Object second) {
        this.kind = i;
        this.action0 = first;
        this.action1 = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object second = this.action1;
        Object first = this.action0;
        switch (i) {
            case 0:
                PatientDashboardWidgetsAdapter this$0 = (PatientDashboardWidgetsAdapter) first;
                NextAppointment appointment = (NextAppointment) second;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(appointment, "$appointment");
                this$0.appointmentCallbacks.onAppointmentAction(appointment.appointmentId);
                return;
            case 1:
                PhysicalActivitiesAdapter adapter = (PhysicalActivitiesAdapter) first;
                SearchItem item = (SearchItem) second;
                int viewType = PhysicalActivitiesAdapter.ItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.listener.onItemClick(item.key);
                return;
            case 2:
                RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) first;
                f_2 timePicker = (f_2) second;
                // draft is the view model's state object itself, and it is changed in place rather
                // than replaced.
                WaterIntakeLogViewModel.State draft = activity.viewModel.state;
                LocalTime time = LocalTime.of(timePicker.u(), timePicker.v());
                // LocalTime.of gives zero seconds. A draft at 07:00 that is picked to 08:30 keeps
                // its date, becomes 08:30 and notifies. Picking 07:00 again changes nothing and
                // sends no notification. A draft time with nonzero seconds never compares equal,
                // so it is always rewritten.
                if (!Objects.equals(time, draft.dateTime.toLocalTime())) {
                    draft.dateTime = LocalDateTime.of(draft.dateTime.toLocalDate(), time);
                    draft.notifyChange(16);
                    return;
                }
                return;
            default:
                BaseTransientBottomBar base = (Snackbar) first;
                View.OnClickListener listener = (View.OnClickListener) second;
                int[] attrs = Snackbar.D;
                // The wrapped listener receives the same view and runs before b(1) is called on
                // the Snackbar.
                listener.onClick(view);
                base.b(1);
                return;
        }
    }
}
