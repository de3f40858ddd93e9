/*
 * A click listener shared by several screens, with kind picking the action and target holding the
 * object it acts on, cast to the type that kind expects. Kind 0 navigates up and kind 1 hands the
 * form's date to datePickerEvent. Kind 2 triggers the footer's onRetry, and kind 3 moves the
 * activities screen one week forward and scrolls to the top. Kind 4 invokes a stored function, and
 * any other kind shows an item's menu.
 */
package app.ui3;

import android.view.View;

import androidx.navigation.NavController;

import app.database.DateTimeUtils;

import app.dates.LocalDateWeek;

import app.lambdas.LocalDateUtils;

import app.measurement2.MeasurementViewModel;

import app.shopping.adapter.ShoppingItemAdapter;

import app.util.event.Event;

import app.databinding.DashboardBinding;

import patients.list.PatientsFooterAdapter;

import co.torravel.mivemex.measurement.view.NewMeasurementFragment;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import physicalactivity.viewmodel.PhysicalActivitiesViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavController navController = (NavController) this.target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.navigateUp();
                break;
            case 1:
                NewMeasurementFragment newMeasurementFragment = (NewMeasurementFragment) this.target;
                Intrinsics.checkNotNullParameter(newMeasurementFragment, "this$0");
                MeasurementViewModel measurementViewModel = newMeasurementFragment.getMeasurementViewModel();
                // The form's date is taken at start of day, converted to epoch milliseconds and
                // wrapped in an Event.
                measurementViewModel.datePickerEvent.k(new Event(DateTimeUtils.toEpochMillis(measurementViewModel.state.date.atStartOfDay())));
                break;
            case 2:
                PatientsFooterAdapter patientsFooterAdapter = (PatientsFooterAdapter) this.target;
                Intrinsics.checkNotNullParameter(patientsFooterAdapter, "this$0");
                patientsFooterAdapter.onRetry.c();
                break;
            case 3:
                PhysicalActivitiesActivity physicalActivitiesActivity = (PhysicalActivitiesActivity) this.target;
                Intrinsics.checkNotNullParameter(physicalActivitiesActivity, "this$0");
                PhysicalActivitiesViewModel physicalActivityViewModel = physicalActivitiesActivity.getPhysicalActivityViewModel();
                // This is a compare-and-set loop: it reads the week, builds the next one and
                // retries if another writer changed the flow in between, so a concurrent update is
                // not overwritten.
                while (true) {
                    MutableStateFlow mutableStateFlow = physicalActivityViewModel.week;
                    Object value = mutableStateFlow.getValue();
                    LocalDateWeek localDateWeek = (LocalDateWeek) value;
                    // The week advances only while it ends before today, so the current week is
                    // the last one reachable; otherwise the same week is written back and the view
                    // still scrolls. When it does advance, start and end both shift by seven days.
                    if (LocalDateUtils.isBeforeToday(localDateWeek.end)) {
                        LocalDate plusWeeks = localDateWeek.start.plusWeeks(1);
                        Intrinsics.checkNotNullExpressionValue(plusWeeks, "plusWeeks(...)");
                        LocalDate plusWeeks2 = localDateWeek.end.plusWeeks(1);
                        Intrinsics.checkNotNullExpressionValue(plusWeeks2, "plusWeeks(...)");
                        localDateWeek = new LocalDateWeek(plusWeeks, plusWeeks2);
                    }
                    // The comparison is against the value read above; on success the scroll runs
                    // once and the break ends the loop.
                    if (mutableStateFlow.compareAndSet(value, localDateWeek)) {
                        DashboardBinding dashboardBinding = physicalActivitiesActivity.binding;
                        // If the binding has not been set yet, this throws the uninitialized
                        // property error instead of scrolling.
                        if (dashboardBinding != null) {
                            dashboardBinding.scrollView.scrollTo(0, 0);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            case 4:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                break;
            default:
                ShoppingItemAdapter.ItemViewHolder itemViewHolder = (ShoppingItemAdapter.ItemViewHolder) this.target;
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                // The target must be the item's view holder, whose menu is shown on click.
                itemViewHolder.menu.show();
                break;
        }
    }
}
