/*
 * Routes one click to one of several unrelated screen actions, chosen by the actionType fixed at
 * construction. Three codes have their own handlers. Every other code falls to the default branch,
 * which logs a large bottle on a RecordWaterIntakeActivity. target is cast only inside the chosen
 * branch, so a target that does not fit its code fails with a ClassCastException on the first
 * click, not when the listener is built.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelKt;

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.patientmenu.ui.PatientMenuAdapter;
import co.torravel.mivemex.session.ui.SignInWithPatientExampleActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import analytics.events2.AnalyticsTracker;
import analytics.events.ClickResendEmailVerificationEvent;
import analytics.events.PatientMenuEvent;
import app.databinding.ActivitySignInBinding;
import signup2.SignInUiViewModel;
import auth.ui.state.SignInUiViewModelState;
import ui.event.UiEvent;
import app.consent.ui3.PatientDashboardWidgetsAdapter;

/**
 * The branches that R8 had merged into DialogActionClickListener beside the email verification's resend (code 1), the ticket modal's close (code 0) and the draft meal plan's professional search (code 2), moved here unchanged: nothing in the build creates DialogActionClickListener
 * for them. Not in the build.
 */
final class DialogActionClickListenerMergedCopies implements View.OnClickListener {

    private static final int TYPE_CANCEL_TICKET_DIALOG = 0;
    private static final int TYPE_SELECT_LARGE_BOTTLE = 3;
    private static final int TYPE_OPEN_WARNING_MENU = 4;
    private static final int TYPE_SIGN_IN_WITH_PROFESSIONAL = 5;
    public final Object target;
    public final int actionType;

    /**
     * Neither value is checked here. The pairing of target type and code is the caller's rule.
     */
    DialogActionClickListenerMergedCopies(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only codes 3, 4 and 5 are matched. Any other int, including a negative one, takes the
        // default branch.
        switch (actionType) {
            case TYPE_SELECT_LARGE_BOTTLE:
                selectLargeBottle((PatientDashboardWidgetsAdapter) target);
                break;
            case TYPE_OPEN_WARNING_MENU:
                openWarningMenu((PatientMenuAdapter) target);
                break;
            case TYPE_SIGN_IN_WITH_PROFESSIONAL:
                signInWithProfessional((SignInWithPatientExampleActivity) target, view);
                break;
            default:
                ((RecordWaterIntakeActivity) target).viewModel.addWaterIntake(LiquidContainerType.LARGE_BOTTLE);
                break;
        }
    }

    private void selectLargeBottle(PatientDashboardWidgetsAdapter target) {
        // The adapter's water intake callbacks decide what a large bottle does. This method only
        // forwards the fixed container type.
        target.waterIntakeCallbacks.onContainerClick(LiquidContainerType.LARGE_BOTTLE);
    }

    private void openWarningMenu(PatientMenuAdapter target) {
        target.entryClickListener.onEntryClick(PatientMenuEvent.Entry.WARNING_MENU);
    }

    /**
     * Runs in this order: disable both buttons, mark the screen loaded, then publish the route
     * event. The disabling comes first so a second tap before navigation cannot emit the event
     * again.
     */
    private void signInWithProfessional(SignInWithPatientExampleActivity target, View view) {
        view.setEnabled(false);
        ActivitySignInBinding binding = target.binding;
        if (binding == null) {
            // throwUninitializedPropertyAccessException always throws, so the following throw is
            // never reached. A missing binding ends the click before any state changes.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatButton) binding.professionalButton).setEnabled(false);
        // Set before the view model state changes, so the screen already counts as loaded when
        // observers react to the event.
        target.loaded = true;
        SignInUiViewModel viewModel = (SignInUiViewModel) target.viewModelDelegate.getValue();
        MutableStateFlow uiState;
        Object current;
        // Atomically replaces the state with a new route event
        do {
            // The new state is built without reading current, so it fully replaces whatever was
            // there. The loop retries only when another writer changed the value between getValue
            // and compareAndSet.
            uiState = viewModel.uiState;
            current = uiState.getValue();
        } while (!uiState.compareAndSet(current, new SignInUiViewModelState(
                new UiEvent<>(SignInUiViewModelState.ResultOption.SIGN_IN_WITH_PROFESSIONAL))));
    }
}
