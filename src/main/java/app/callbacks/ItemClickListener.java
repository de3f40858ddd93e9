/*
 * Sends a click either to joining a recurring community challenge (kind 0) or, for any other kind,
 * to opening the next appointment on the patient dashboard. target and argument must match the
 * chosen branch's casts, or onClick throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import app.challenge.RecurringCommunityChallengeUiState;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import app.consent.ui3.PatientDashboardWidgetsAdapter;
import ui.state.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Arguments come as kind, target, argument; the constructor stores them unchanged.
     */
    public ItemClickListener(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 falls out of the empty case to the join code below, and every other kind takes
        // the appointment branch.
        switch (this.kind) {
            default: {
                PatientDashboardWidgetsAdapter patientDashboardWidgetsAdapter = (PatientDashboardWidgetsAdapter)this.target;
                UiState.AppointmentsUiState.AppointmentContent.NextAppointment nextAppointment = (UiState.AppointmentsUiState.AppointmentContent.NextAppointment)this.argument;
                int n = PatientDashboardWidgetsAdapter.NextAppointmentViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(patientDashboardWidgetsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(nextAppointment, "$appointment");
                // Only appointmentId is passed to the adapter's appointment callbacks.
                patientDashboardWidgetsAdapter.appointmentCallbacks.onClick(nextAppointment.appointmentId);
                return;
            }
            case 0: 
        }
        ChallengesFragment challengesFragment = (ChallengesFragment)this.target;
        RecurringCommunityChallengeUiState recurringCommunityChallenge = (RecurringCommunityChallengeUiState)this.argument;
        int n = ChallengesFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(challengesFragment, "this$0");
        Intrinsics.checkNotNullParameter(recurringCommunityChallenge, "$recurringCommunityChallenge");
        // Each click calls joinCommunityChallenge again with the same challenge id, and the join
        // itself is left to the view model.
        challengesFragment.getViewModel().joinCommunityChallenge(recurringCommunityChallenge.challengeId);
    }
}
