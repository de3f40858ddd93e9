/*
 * Sends the menu's referral-invite click event with the patient's referral count attached.
 */
package app.patientmenu

import analytics.events2.AnalyticsTracker
import co.torravel.mivemex.analytics.ClickTicketReferralInvite
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel
import kotlinx.coroutines.rx3.awaitSingleOrNull

class InviteWeelhubClickCoroutine(
    private val viewModel: PatientMenuViewModel,
) {

    suspend operator fun invoke() {
        // When the fetch completes without a patient, the count is null and the event is still
        // tracked with that null.
        val maritalStatus = viewModel.patientDataSource.fetchPatient().awaitSingleOrNull()?.numberOfReferrals

        AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(
            viewModel.mivemexAnalytics,
            ClickTicketReferralInvite(ClickTicketReferralInvite.ReferralSource.MENU, maritalStatus)
        )
    }
}
