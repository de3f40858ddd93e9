/*
 * Dispatches a click to one of several screen actions chosen by actionType, each acting on the
 * single target given at construction. The switch casts target to the type the action needs and
 * passes it to a private helper. Most helpers forward to a callback or a view model held by that
 * target. Values without a case, including TYPE_GO_TO_APPLICATION_SETTINGS, reach the default
 * branch, which casts target to n_2 and calls its u().
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;

import co.torravel.mivemex.b2b.challenge.ui.ChallengeOnboardingFragment;
import co.torravel.mivemex.patient.view.PatientActivity;
import co.torravel.mivemex.patientmenu.ui.PatientMenuAdapter;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import app.challenge.OnboardingUiState;
import app.challenge.viewmodel.ChallengeOnboardingViewModel;
import app.shared.BaseActivity;
import ui.event.UiEvent;
import app.util.event.Event;
import app.database.DateTimeUtils;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import physicalactivity.ui.SearchHeaderAdapter;
import app.consent.ui3.PatientDashboardWidgetsAdapter;

/**
 * Runs the action chosen by actionType. Target must match the branch's cast, or the click throws
 * ClassCastException.
 *
 * The actions that R8 had merged into ActionClickListener beside the settings action of a snackbar
 * (code 6, which ValueSupplier builds for the professional conversation), moved here unchanged:
 * nothing in the build creates ActionClickListener for them. Not in the build.
 */
final class ActionClickListenerMergedCopies implements View.OnClickListener {

    /**
     * Action codes stored in actionType. Code 6 has no case in onClick, so it reaches the default
     * branch.
     */
    private static final int TYPE_ACCEPTED_CHALLENGE = 0;
    private static final int TYPE_CLICK_FINISH = 1;
    private static final int TYPE_EXPAND_FITNESS = 2;
    private static final int TYPE_INVOKE_ON_CLICK = 3;
    private static final int TYPE_OPEN_SUBSCRIPTION = 4;
    private static final int TYPE_CLEAR_SEARCH_INPUT = 5;
    private static final int TYPE_GO_TO_APPLICATION_SETTINGS = 6;
    private static final int TYPE_OPEN_DATE_PICKER = 7;

    public final Object target;
    public final int actionType;

    /**
     * actionType is not range-checked; any int outside the listed cases reaches the default
     * branch.
     */
    ActionClickListenerMergedCopies(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case TYPE_ACCEPTED_CHALLENGE:
                acceptChallenge((ChallengeOnboardingFragment) target);
                break;
            case TYPE_CLICK_FINISH:
                clickFinish((PatientActivity) target);
                break;
            case TYPE_EXPAND_FITNESS:
                expandFitness((PatientDashboardWidgetsAdapter) target);
                break;
            case TYPE_INVOKE_ON_CLICK:
                invokeOnClick((Function0) target);
                break;
            case TYPE_OPEN_SUBSCRIPTION:
                openSubscription((PatientMenuAdapter) target);
                break;
            case TYPE_CLEAR_SEARCH_INPUT:
                clearSearchInput((SearchHeaderAdapter.ViewHolder) target);
                break;
            case TYPE_OPEN_DATE_PICKER:
                openDatePicker((RecordWaterIntakeActivity) target);
                break;
            default:
                ((com.google.android.material.textfield.n_2) target).u();
                break;
        }
    }

    private void openDatePicker(RecordWaterIntakeActivity target) {
        WaterIntakeLogViewModel viewModel = target.viewModel;
        // The date picker event carries the state's current dateTime converted to epoch
        // milliseconds, wrapped in a new Event and passed to k.
        viewModel.openDatePickerEvent.k(new Event<>(DateTimeUtils.toEpochMillis(viewModel.state.dateTime)));
    }

    private void clearSearchInput(SearchHeaderAdapter.ViewHolder target) {
        // getText may return null, so the input is cleared only when text exists. clear() empties
        // the existing Editable instead of setting a new one.
        Editable text = target.binding.searchInput.getText();
        if (text != null) {
            text.clear();
        }
    }

    private void invokeOnClick(Function0 onClick) {
        onClick.invoke();
    }

    private void expandFitness(PatientDashboardWidgetsAdapter target) {
        target.fitnessCallbacks.invoke();
    }

    private void clickFinish(PatientActivity target) {
        target.handleFinishClick();
    }

    private void openSubscription(PatientMenuAdapter target) {
        target.callbacks.onOpenSubscription();
    }

    private void acceptChallenge(ChallengeOnboardingFragment target) {
        // The flag is set before the state update, so it is already true when the new state is
        // published.
        target.challengeAccepted = true;
        ChallengeOnboardingViewModel viewModel = target.getViewModel();
        MutableStateFlow uiState;
        Object current;
        OnboardingUiState state;
        // Atomically posts a new event into the onboarding state
        do {
            uiState = viewModel.uiState;
            current = uiState.getValue();
            state = (OnboardingUiState) current;
        } while (!uiState.compareAndSet(current, OnboardingUiState.copyWith(state, null, UiEvent.Companion.unit(), false, 0, 27)));
    }
}
