/*
 * Routes a click to one screen action chosen by actionType, casting target to the type that action
 * needs. Code 0 dismisses a ticket dialog, code 1 tracks an analytics event and then asks the
 * dashboard view model to resend a confirmation email, and code 2 starts a professionals search on
 * a draft meal plan fragment. Every other code does nothing, and the clicked view is not used.
 */
package app.callbacks;

import android.view.View;

import co.torravel.mivemex.b2b.challenge.ui.TicketChallengeModalDialog;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;
import mealplan.draft.observers.DraftMealPlanViewModel;

import analytics.events2.AnalyticsTracker;
import analytics.events.ClickResendEmailVerificationEvent;

public final class DialogActionClickListener implements View.OnClickListener {

    private static final int TYPE_CANCEL_TICKET_DIALOG = 0;
    private static final int TYPE_RESEND_EMAIL_VERIFICATION = 1;
    private static final int TYPE_SEARCH_PROFESSIONALS = 2;
    private static final int TYPE_SELECT_LARGE_BOTTLE = 3;
    private static final int TYPE_OPEN_WARNING_MENU = 4;
    private static final int TYPE_SIGN_IN_WITH_PROFESSIONAL = 5;
    public final Object target;
    public final int actionType;

    public DialogActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case TYPE_CANCEL_TICKET_DIALOG:
                cancelTicketDialog((TicketChallengeModalDialog) target);
                break;
            case TYPE_RESEND_EMAIL_VERIFICATION:
                goEmailVerification((PatientDashboardActivity) target);
                break;
            case TYPE_SEARCH_PROFESSIONALS:
                searchProfessionals((DraftMealPlanFragment) target);
                break;
            // The other codes' branches stand in DialogActionClickListenerMergedCopies (out of the build).
            default:
                break;
        }
    }

    private void cancelTicketDialog(TicketChallengeModalDialog target) {
        target.dismiss();
    }

    private void searchProfessionals(DraftMealPlanFragment target) {
        // The fragment's flag is set before the view-model call and is not cleared here, so later
        // clicks skip the search until other code resets the flag.
        if (!target.searchProfessionalsInProgress) {
            target.searchProfessionalsInProgress = true;
            DraftMealPlanViewModel viewModel = target.getMealPlanViewModel();
            viewModel.searchProfessionals();
        }
    }

    private void goEmailVerification(PatientDashboardActivity target) {
        // Tracking runs before the resend request, with null and a fresh EventOptions as the other
        // arguments.
        target.getMivemexAnalytics().track(ClickResendEmailVerificationEvent.INSTANCE, null, new analytics.events2.EventOptions());
        target.getViewModel().resendConfirmationEmail();
    }
}
