/*
 * Dispatches a click to one of several screens' actions by actionType, casting target to that
 * action's type. Dismissing a dialog, picking a glass or the warning menu entry, and starting a
 * sign-in or a new workout record are the named codes. Any other code records a medium bottle of
 * water. The two state-changing handlers publish a one-shot UiEvent through a MutableStateFlow
 * with a compare-and-set loop, so collectors see exactly one new value per click.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import analytics.events.PatientMenuEvent;
import app.databinding.ActivitySignInBinding;
import signup2.SignInUiViewModel;
import ui.event.UiEvent;
import auth.ui.state.SignInUiViewModelState;
import co.torravel.mivemex.b2b.challenge.ui.ShareChallengeReportDialog;
import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.patientmenu.ui.PatientMenuAdapter;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity;
import co.torravel.mivemex.session.ui.SignInWithPatientExampleActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import app.database.DateTimeUtils;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import physicalactivity.viewmodel.ActivityLogViewModel;
import activityrecords.ActivityRecordUiState;
import app.consent.ui3.PatientDashboardWidgetsAdapter;

/**
 * The branches that R8 had merged into MultiActionClickListener beside the draft meal plan's manage subscription (code 1),
 * moved here unchanged: their screens' files create MultiActionClickListener only where those screens are out of the build.
 * Not in the build.
 */
final class MultiActionClickListenerMergedCopies implements View.OnClickListener {

    private static final int TYPE_DISMISS_SHARE_REPORT = 0;
    private static final int TYPE_SELECT_GLASS = 2;
    private static final int TYPE_OPEN_WARNING_MENU = 3;
    private static final int TYPE_RECORD_NEW_WORKOUT = 4;
    private static final int TYPE_SIGN_IN_WITH_PATIENT_EXAMPLE = 5;
    public final Object target;
    public final int actionType;

    /**
     * Nothing checks that target matches actionType. A mismatch surfaces as a ClassCastException
     * inside onClick.
     */
    MultiActionClickListenerMergedCopies(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 2, 3, 4 and 5 are matched. Code 1 and every unlisted code reach the default
        // branch, which assumes a RecordWaterIntakeActivity.
        switch (actionType) {
            case TYPE_DISMISS_SHARE_REPORT:
                dismissShareReport((ShareChallengeReportDialog) target);
                break;
            case TYPE_SELECT_GLASS:
                selectGlass((PatientDashboardWidgetsAdapter) target);
                break;
            case TYPE_OPEN_WARNING_MENU:
                openWarningMenu((PatientMenuAdapter) target);
                break;
            case TYPE_RECORD_NEW_WORKOUT:
                recordNewWorkout((PhysicalActivityRecordActivity) target);
                break;
            case TYPE_SIGN_IN_WITH_PATIENT_EXAMPLE:
                signInWithPatientExample((SignInWithPatientExampleActivity) target, view);
                break;
            default:
                ((RecordWaterIntakeActivity) target).viewModel.addWaterIntake(LiquidContainerType.MEDIUM_BOTTLE);
                break;
        }
    }

    private void dismissShareReport(ShareChallengeReportDialog target) {
        target.dismiss();
    }

    private void selectGlass(PatientDashboardWidgetsAdapter target) {
        // The glass choice only goes to the adapter's water intake callbacks. Recording the intake
        // is up to whoever owns those callbacks.
        target.waterIntakeCallbacks.onContainerClick(LiquidContainerType.GLASS);
    }

    /**
     * Disables the clicked view and the patient example button before publishing. Repeated taps
     * therefore cannot queue a second sign-in route.
     */
    private void signInWithPatientExample(SignInWithPatientExampleActivity target, View view) {
        view.setEnabled(false);
        ActivitySignInBinding binding = target.binding;
        // The helper always throws, so a missing binding stops the click before loaded or the view
        // model are touched.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatButton) binding.patientExampleButton).setEnabled(false);
        target.loaded = true;
        SignInUiViewModel viewModel = (SignInUiViewModel) target.viewModelDelegate.getValue();
        MutableStateFlow uiState;
        Object current;
        // Atomically replaces the state with a new route event
        do {
            // The replacement ignores current, so any concurrent state is overwritten by a fresh
            // state that carries only this route event.
            uiState = viewModel.uiState;
            current = uiState.getValue();
        } while (!uiState.compareAndSet(current, new SignInUiViewModelState(
                new UiEvent<>(SignInUiViewModelState.ResultOption.SIGN_IN_WITH_PATIENT_EXAMPLE))));
    }

    private void openWarningMenu(PatientMenuAdapter target) {
        // Always sends the warning menu entry, whichever row view was clicked.
        target.entryClickListener.onEntryClick(PatientMenuEvent.Entry.WARNING_MENU);
    }

    /**
     * Publishes a new-record event on the activity log view model, carrying the click time in
     * epoch milliseconds.
     */
    private void recordNewWorkout(PhysicalActivityRecordActivity target) {
        ActivityLogViewModel viewModel = target.getViewModel();
        MutableStateFlow uiState;
        Object current;
        ActivityRecordUiState state;
        ActivityRecordUiState.NewRecord event;
        // Atomically sets a new-record event stamped with the current time
        do {
            uiState = viewModel.uiState;
            // Unlike the sign-in handlers, the new value is derived from the state read in this
            // pass. A failed compareAndSet rebuilds it from the newer state, so other fields
            // changed meanwhile are kept.
            current = uiState.getValue();
            state = (ActivityRecordUiState) current;
            // Re-read on every retry, so the stamped time is the moment of the successful write,
            // not the first attempt. Zone handling lies in DateTimeUtils.toEpochMillis.
            LocalDateTime now = LocalDateTime.now();
            event = new ActivityRecordUiState.NewRecord(DateTimeUtils.toEpochMillis(now));
        } while (!uiState.compareAndSet(current,
                ActivityRecordUiState.copyWith(state, null, null, new UiEvent<>(event), null, null, null, null, null, false, 507)));
    }
}
