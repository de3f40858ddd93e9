/*
 * Runs one of four click actions chosen by kind, each casting the stored target to the type its
 * branch expects: kind 0 posts the measurement screen's date as an event, kind 2 runs a patient
 * menu entry's handler, kind 3 moves the physical activities week back by one, and any other kind
 * refreshes a shopping list. A target whose type doesn't match the kind throws ClassCastException
 * when the click arrives.
 */
package app.measurement.view;

import app.database.DateTimeUtils;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.dates.LocalDateWeek;
import app.databinding.DashboardBinding;
import app.measurement2.MeasurementViewModel;
import app.util.event.Event;

import co.torravel.mivemex.measurement.view.NewMeasurementFragment;
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;
import co.torravel.mivemex.shoppinglist.ui.NewShoppingListFragment;

import physicalactivity.viewmodel.PhysicalActivitiesViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The branches that R8 had merged into ViewClickHandler (kinds 0, 2, 3 and any kind above 3, which
 * takes a NewShoppingListFragment), moved here unchanged: nothing in the program builds a
 * ViewClickHandler of these kinds (only ConsentFragment builds one, kind 1). Not in the build.
 */
final class ViewClickHandlerMergedCopies {
    public final int kind;
    public final Object target;

    ViewClickHandlerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NewMeasurementFragment fragment = (NewMeasurementFragment) this.target;
                MeasurementViewModel measurementViewModel = fragment.getMeasurementViewModel();
                MutableLiveData dateLiveData = measurementViewModel.dateLiveData;
                // postValue rather than setValue, so the update is handed to the main thread; the
                // value is the start of the selected day in epoch milliseconds.
                dateLiveData.postValue(new Event<>(DateTimeUtils.toEpochMillis(measurementViewModel.dateState.date.atStartOfDay())));
                return;
            }
            case 2: {
                PatientMenuUiState.Section.Entry entry = (PatientMenuUiState.Section.Entry) this.target;
                entry.handler.handle();
                return;
            }
            case 3: {
                PhysicalActivitiesActivity physicalActivitiesActivity = (PhysicalActivitiesActivity) this.target;
                PhysicalActivitiesViewModel physicalActivitiesViewModel = physicalActivitiesActivity.getPhysicalActivityViewModel();
                // Move the selected week one week back, retrying until the state update succeeds
                while (true) {
                    MutableStateFlow mutableStateFlow = physicalActivitiesViewModel.selectedDateState;
                    Object obj = mutableStateFlow.getValue();
                    LocalDateWeek localDateWeek = (LocalDateWeek) obj;
                    // Both ends move back seven days, keeping the week's length: a week from
                    // Monday the 10th to Sunday the 16th becomes the 3rd to the 9th.
                    LocalDateWeek localDateWeek2 = new LocalDateWeek(localDateWeek.getStart().minusWeeks(1L), localDateWeek.getEnd().minusWeeks(1L));
                    // If another writer changed the state since getValue, this fails and the loop
                    // reads the new value and shifts that one instead, so no concurrent change is
                    // lost.
                    if (mutableStateFlow.compareAndSet(obj, localDateWeek2)) {
                        DashboardBinding dashboardBinding = physicalActivitiesActivity.binding;
                        // The scroll reset happens only once the week has changed, bringing the
                        // list back to its top for the new week.
                        dashboardBinding.scrollView.scrollTo(0, 0);
                        return;
                    }
                }
            }
            default: {
                NewShoppingListFragment newShoppingListFragment = (NewShoppingListFragment) this.target;
                newShoppingListFragment.getViewModel().refresh();
                return;
            }
        }
    }
}
