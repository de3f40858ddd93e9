/*
 * Routes callbacks from many interfaces to the single object in target, picking the branch by the
 * kind fixed at construction. Each interface method casts target, and often its argument, to the
 * type its branch expects and then acts on it. The actions include opening a measurement's
 * details, leaving a shopping-list screen on success, and refreshing the dashboard or restarting
 * fitness sync after an OK activity result. Others handle toolbar menu clicks, apply a color
 * transfer function, and copy a task's outcome into a completion source. Both fields are final, so
 * an instance never changes its branch or its target.
 */
package app.adapters;

import android.graphics.ColorSpace;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;

import co.torravel.mivemex.R;
import co.torravel.mivemex.b2b.challenge.ui.ChallengeOnboardingFragment;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;
import co.torravel.mivemex.measurement.view.MeasurementTypesFragment;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;
import co.torravel.mivemex.shoppinglist.ui.EditShoppingListItemFragment;
import co.torravel.mivemex.shoppinglist.ui.NewShoppingListItemFragment;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import transition.ViewUtils;

import app.util.event.EventObserver;

import fitness.viewmodel.DisconnectExceptionHandler;
import fitness.viewmodel.FitnessDataViewModel;
import fitness.viewmodel.NotifyGoogleSignInCoroutine;

import java.time.LocalDate;

import java.util.concurrent.ExecutorService;

import mealplan.draft.observers.DraftMealPlanViewModel;
import mealplan.state.DraftMealPlanUiState;
import measurement.Measurement;
import app.measurement2.WaterIntakeRecordsViewModel;
import app.measurement.view.ActionMeasurementTypesToMeasurementTypeDetails;
import navigation.ext.NavigationExtensionsKt;

/**
 * One class serves many callback interfaces. kind picks the branch, so target must be the type
 * that branch casts to, or a ClassCastException follows.
 *
 * The callbacks that R8 had merged into CallbackDispatcher, moved here unchanged: nothing in the
 * build creates CallbackDispatcher for them (their builders, the water intake, measurement,
 * shopping list, meal plan, challenge, physical activity and dashboard screens, are out of the
 * build); each goes back into CallbackDispatcher, with its interface, when its builder joins it.
 * Not in the build.
 */
final class CallbackDispatcherMergedCopies implements
        l0.j_2,
        Toolbar.OnMenuItemClickListener,
        androidx.activity.result.ActivityResultCallback,
        EventObserver.EventCallback,
        L9.f_2.a_2,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
        B1.b_2,
        Rf.a_2.a_3,
        Continuation {


    /**
     * Branch selector read by b, c, h and onMenuItemClick; each method has its own numbering, so
     * the same kind may pick different branches in different methods.
     */
    public final int kind;
    /**
     * Cast anew in every method, so its runtime type must match what the branch for kind expects.
     */
    public final Object target;

    CallbackDispatcherMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a() {
        // Ignores kind: target is cast straight to ye.d_2 and the result of its d() is returned.
        return ((ye.d_2) this.target).d();
    }

    @Override
    public void b(Object value) {
        // Only 5, 8 and 9 have branches; any other kind treats target as RecordWaterIntakeActivity
        // and value as a Throwable.
        switch (kind) {
            case 5:
                MeasurementTypesFragment mctdf = (MeasurementTypesFragment) target;
                WaterIntakeRecordsViewModel.DataRecord dataRecord = (WaterIntakeRecordsViewModel.DataRecord) value;
                MeasurementType mt = dataRecord.measurementType;
                Measurement measurement = dataRecord.measurement;

                int measurementTypeCode = mt.code;
                String title = mctdf.getString(R.string.activity_patient_page_measurements);

                // Measurement existence
                boolean b; TemporalScope ts;
                // With a measurement, the flag is true and the scope follows the measurement's
                // age; without one, the flag is false and the details screen opens on the weekly
                // scope.
                if (measurement != null) {
                    b = true;
                    ts = getTemporalScope(ViewUtils.toLocalDate(measurement.date));
                } else {
                    b = false;
                    ts = TemporalScope.WEEKLY;
                }

                androidx.navigation.e_2 navController = Ai.v_2.q(mctdf);
                ActionMeasurementTypesToMeasurementTypeDetails action = new ActionMeasurementTypesToMeasurementTypeDetails(measurementTypeCode, b, ts, title);

                NavigationExtensionsKt.popBackStackTo(navController, action);
                break;
            case 8:
                EditShoppingListItemFragment esldf = (EditShoppingListItemFragment) target;
                // Only a true value acts on the navigation controller; false leaves the fragment
                // where it is.
                if ((Boolean) value) Ai.v_2.q(esldf).t();
                break;
            case 9:
                NewShoppingListItemFragment nsldf = (NewShoppingListItemFragment) target;
                if ((Boolean) value) Ai.v_2.q(nsldf).t();
                break;
            default:
                ((RecordWaterIntakeActivity) this.target).onError((Throwable) value);
        }
    }

    @Override
    public void c(Object value) {
        switch (kind) {
            case 3: {
                PatientDashboardActivity activity = (PatientDashboardActivity) target;
                ActivityResult result = (ActivityResult) value;
                // Any other result code, such as a cancelled activity, leaves the dashboard data
                // unrefreshed.
                if (result.m == -1 /*Activity.RESULT_OK*/) {
                    activity.getViewModel().refresh();
                }
                break;
            } default: {
                PhysicalActivitiesActivity activity = (PhysicalActivitiesActivity) target;
                ActivityResult result = (ActivityResult) value;
                if (result.m == -1 /*Activity.RESULT_OK*/) {
                    FitnessDataViewModel syncViewModel = activity.getSyncViewModel();
                    // The handler goes into the launch context, so an exception thrown inside
                    // NotifyGoogleSignInCoroutine reaches it rather than the view model scope's
                    // default handling.
                    DisconnectExceptionHandler handler = new DisconnectExceptionHandler(syncViewModel);
                    // Connection observation starts before the coroutine is launched, in this
                    // order.
                    syncViewModel.observeConnection();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(syncViewModel), handler, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotifyGoogleSignInCoroutine(syncViewModel, null));
                }
                break;
            }
        }
    }

    /**
     * Picks the chart range by how old the measurement is; isAfter is strict. Three days old is
     * after today minus 5, so WEEKLY. Exactly 5 days old is not, so it falls to the next test.
     * Twenty days old gives MONTHLY, and 24 days or more gives ANNUALLY.
     */
    private static TemporalScope getTemporalScope(LocalDate measurementLocalDate) {
        TemporalScope ts;
        LocalDate today = LocalDate.now();
        if (measurementLocalDate.isAfter(today.minusDays(5L))) {
            ts = TemporalScope.WEEKLY;
        } else if (measurementLocalDate.isAfter(today.minusDays(24L))) ts = TemporalScope.MONTHLY;
        else ts = TemporalScope.ANNUALLY;
        return ts;
    }

    @Override
    public void e(Rf.b_2 vs) {
        // Ignores kind: the value held by vs is cast to wf.a_2 and stored in the b field of
        // target.
        wf.a_2 state = (wf.a_2) vs.get();
        ((wf.c_2) this.target).b.set(state);
    }

    @Override
    public double h(double v) {
        switch (kind) {
            case 0: {
                // Kind 0 sends v through the ColorSpace.Rgb opto-electronic transfer function.
                return ((ColorSpace.Rgb) target).getOetf().applyAsDouble(v);
            } default: {
               l0.u_2 u2 = (l0.u_2) target;

                // Any other kind passes v with target's e and f to qi.j_2.y, then hands that
                // result to target's n.
                return u2.n.h(qi.j_2.y(v, u2.e, u2.f));
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Stays false unless the item id matches the branch's own menu id, so the toolbar learns
        // which clicks this listener did not handle.
        boolean returnValue = false;
        switch (kind) {
            case 2: {
                ChallengeOnboardingFragment cf = (ChallengeOnboardingFragment) target;
                if (item.getItemId() == R.id.menu_item_finish_onboarding) {
                    cf.finishOnboarding();
                    returnValue = true;
                }
                break;
            }
            default: {
                DraftMealPlanFragment dmpf = (DraftMealPlanFragment) target;
                if (item.getItemId() == R.id.menu_meal_plan_validate) {
                    DraftMealPlanViewModel viewModel = dmpf.getMealPlanViewModel();
                    kotlinx.coroutines.flow.MutableStateFlow mc;
                    Object value;
                    // Retry until the state update is applied atomically
                    do {
                        // Compare-and-set loop: it reads the current state and builds a copy of
                        // it. If another writer replaced uiState meanwhile, compareAndSet fails
                        // and the copy is rebuilt from the fresh value, so no concurrent update is
                        // lost.
                        mc = viewModel.uiState;
                    } while (!mc.compareAndSet(value = mc.getValue(),
                            DraftMealPlanUiState.copy$default((DraftMealPlanUiState) value, false, false, null, null, null, false, false, null, null,
                                    kotlin.Unit.INSTANCE, null, null, false, null, null, false, null, false, 261631)));
                    returnValue = true;
                }
                break;
            }
        }
        return returnValue;
    }

    @Override
    public Object then(Task task) {
        // target must be the TaskCompletionSource that mirrors the finished task.
        TaskCompletionSource ts = (TaskCompletionSource) target;

        ExecutorService executor = zf.X_2.a;
        // The trySet calls do not throw if the source has already completed, so a second
        // completion is ignored. A failed task with a null exception leaves the source untouched.
        if (task.isSuccessful()) ts.trySetResult(task.getResult());
        else if (task.getException() != null) {
            ts.trySetException(task.getException());
        }
        // The continuation's own result is always null; callers read the outcome from the
        // completion source.
        return null;
    }
}
