/*
 * Turns a choice in the dashboard's quick-action dialog into work on the patient dashboard view
 * model. The clicked index picks a SettingOption from the list the dialog was built with. Each
 * option then starts its own coroutine in the view model's scope: showing categories, registering
 * a meal, weight, physical activity or water intake. The add-activity and add-water options first
 * record a floating-action event and an analytics click event with source DASHBOARD_PLUS_BUTTON,
 * so both reports happen before the coroutine is launched.
 */
package app.dashboard.observe;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.account2.SettingOption;
import app.dashboard.coroutines.PatientDashboardViewModel;
import app.dashboard.coroutines.RegisterMealCoroutine;
import app.dashboard.coroutines.RegisterPhysicalActivityLogCoroutine;
import app.dashboard.coroutines.RegisterWaterIntakeLogCoroutine;
import app.dashboard.coroutines.RegisterWeightCoroutine;
import app.dashboard.coroutines.ShowCategoriesContinuation;

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;

import analytics.events.AnalyticsAction;
import analytics.events.ClickPhysicalActivityActionEvent;
import analytics.events.ClickWaterAction;
import analytics.events.EventSource;
import analytics.events2.AnalyticsTracker;

import kotlinx.coroutines.BuildersKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class QuickActionClickListener implements DialogInterface.OnClickListener {
    public final PatientDashboardActivity activity;
    /**
     * Options in the same order as the dialog's rows; onClick indexes this list directly with
     * which.
     */
    public final List actions;

    public QuickActionClickListener(PatientDashboardActivity activity, List actions) {
        this.activity = activity;
        this.actions = actions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PatientDashboardActivity activity1 = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity1, "this$0");
        List actions1 = this.actions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actions1, "$actions");
        PatientDashboardActivity.PatientDashboardActivityCompanion companion = PatientDashboardActivity.Companion;
        PatientDashboardViewModel viewModel = activity1.getViewModel();
        // An index outside the list throws IndexOutOfBoundsException, and a null entry fails the
        // null check below.
        SettingOption quickAction = (SettingOption) actions1.get(which);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quickAction, "quickAction");
        // Options are matched by equality with their singleton instances, so an option outside the
        // five handled here ends in NoWhenBranchMatchedException instead of being ignored.
        if (kotlin.jvm.internal.Intrinsics.areEqual(quickAction, SettingOption.ShowCategories.INSTANCE)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowCategoriesContinuation(viewModel, null));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(quickAction, SettingOption.RegisterMeal.INSTANCE)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterMealCoroutine(viewModel, null));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(quickAction, SettingOption.RegisterWeight.INSTANCE)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterWeightCoroutine(viewModel, null));
        } else {
            // Example: AddActivity records "add_activity", tracks a
            // ClickPhysicalActivityActionEvent with ADD from the plus button, then starts the
            // physical activity log coroutine.
            boolean isAddActivity = kotlin.jvm.internal.Intrinsics.areEqual(quickAction, SettingOption.AddActivity.INSTANCE);
            AnalyticsTracker tracker = viewModel.analyticsTracker;
            if (isAddActivity) {
                viewModel.trackFloatingAction("add_activity");
                AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(tracker, new ClickPhysicalActivityActionEvent(AnalyticsAction.ADD, EventSource.DASHBOARD_PLUS_BUTTON), null, null, 6);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterPhysicalActivityLogCoroutine(viewModel, null));
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(quickAction, SettingOption.AddWater.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Both tracking calls run synchronously before the launch, so the click is
                // recorded even if the water log coroutine later fails.
                viewModel.trackFloatingAction("add_water");
                AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(tracker, new ClickWaterAction(AnalyticsAction.ADD, EventSource.DASHBOARD_PLUS_BUTTON), null, null, 6);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterWaterIntakeLogCoroutine(viewModel, null));
            }
        }
    }
}
