/*
 * Opens the patient's subscription-management page. It fetches the patient, parses
 * manageSubscriptionUrl, records a click for the given source and emits an open-browser event
 * carrying the URI.
 */
package app.patientmenu

import analytics.events.ManageSubscriptionClick
import analytics.events2.AnalyticsTracker
import android.net.Uri
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import ui.event.UiEvent

class ManageSubscriptionCoroutine(
    private val viewModel: PatientMenuViewModel,
    private val request: ManageSubscriptionClick.Source,
) {

    suspend operator fun invoke() {
        // If no patient or no URL comes back, the chain stops before tracking, so nothing is
        // logged or opened.
        viewModel.patientDataSource.fetchPatient().await()?.manageSubscriptionUrl?.let {
            Uri.parse(it)
        }?.let { uri ->
            AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(
                viewModel.mivemexAnalytics,
                ManageSubscriptionClick(request)
            )
            viewModel.uiStateFlow.update {
                it.copy(
                    openWebBrowser = UiEvent(uri)
                )
            }
        }
    }
}
