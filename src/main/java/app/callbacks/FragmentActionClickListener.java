/*
 * Routes a click to one of seven actions chosen by actionType, casting target to the type that
 * action expects; a target of another type throws ClassCastException. The actions finish challenge
 * onboarding, launch a quick-actions request, open the active subscription through adapter
 * callbacks, run a search result's own click lambda, send a positive dialog click, post a
 * time-picker event, or clear a text field. The clicked view is never read.
 */
package app.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import co.torravel.mivemex.b2b.challenge.ui.ChallengeOnboardingFragment;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.patientmenu.ui.PatientMenuAdapter;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import app.dashboard.coroutines.PatientDashboardViewModel;
import app.dashboard.coroutines.RequestQuickActionsContinuation;
import app.shared.BaseActivity;
import app.util.event.Event;
import activityrecords.SearchResultAction;

public final class FragmentActionClickListener implements View.OnClickListener {

    private static final int TYPE_FINISH_ONBOARDING = 0;
    private static final int TYPE_REQUEST_QUICK_ACTIONS = 1;
    private static final int TYPE_OPEN_ACTIVE_SUBSCRIPTION = 2;
    private static final int TYPE_SEARCH_RESULT_CLICK = 3;
    private static final int TYPE_DIALOG_ACTION = 4;
    private static final int TYPE_OPEN_TIME_PICKER = 5;

    public final Object target;
    public final int actionType;

    public FragmentActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case TYPE_FINISH_ONBOARDING:
                acceptOnboardingFragment((ChallengeOnboardingFragment) target);
                break;
            case TYPE_REQUEST_QUICK_ACTIONS:
                requestQuickActions((PatientDashboardActivity) target);
                break;
            case TYPE_OPEN_ACTIVE_SUBSCRIPTION:
                openActiveSubscription((PatientMenuAdapter) target);
                break;
            case TYPE_SEARCH_RESULT_CLICK:
                onSearchResultClick((SearchResultAction.Result) target);
                break;
            case TYPE_DIALOG_ACTION:
                onDialogAction((BaseActivity) target);
                break;
            case TYPE_OPEN_TIME_PICKER:
                openTimePicker((RecordWaterIntakeActivity) target);
                break;
            default:
                // Any code other than 0 to 5 lands here, so target must then be
                // com.google.android.material.textfield.e_2 or the cast throws.
                clearEndIconText((com.google.android.material.textfield.e_2) target);
                break;
        }
    }

    private void openTimePicker(RecordWaterIntakeActivity target) {
        WaterIntakeLogViewModel viewModel = target.viewModel;
        // Posts the state's time of day, wrapped in a new Event, to openTimePickerEvent;
        // toLocalTime drops the date part.
        viewModel.openTimePickerEvent.k(new Event<>(viewModel.state.dateTime.toLocalTime()));
    }

    private void clearEndIconText(com.google.android.material.textfield.e_2 target) {
        EditText editText = target.i;
        // With no field i nothing happens; with a null text the clear is skipped but q is still
        // called.
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
            target.q();
        }
    }

    private void openActiveSubscription(PatientMenuAdapter target) {
        target.callbacks.onOpenActiveSubscription();
    }

    private void acceptOnboardingFragment(ChallengeOnboardingFragment target) {
        target.finishOnboarding();
    }

    private void onSearchResultClick(SearchResultAction.Result target) {
        target.getOnClick().invoke();
    }

    private void requestQuickActions(PatientDashboardActivity target) {
        PatientDashboardViewModel viewModel = target.getViewModel();
        // Launches RequestQuickActionsContinuation in the view model's scope with its
        // exceptionHandler and default start, so onClick returns at once and the work ends with
        // that scope.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.exceptionHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestQuickActionsContinuation(viewModel, null));
    }

    private void onDialogAction(BaseActivity target) {
        // The click counts as the positive choice of the activity's current dialog actions.
        target.getDataViewModel().dialogActions.onPositiveClick();
    }
}
