/*
 * Opens the patient's subscription management page by placing its URI in the UI state as a
 * one-shot event.
 */
package patientdashboard

import android.net.Uri
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import ui.event.UiEvent

suspend fun PatientDashboardWidgetsViewModel.manageSubscriptionSuspend() {
    val patient = authSession.fetchPatient().await() ?: return
    // No patient or no URL leaves the UI state unchanged.
    val url = patient.manageSubscriptionUrl ?: return
    val uri = Uri.parse(url) ?: return
    uiState.update {
        it.copy(openPaymentRequestPage = UiEvent(uri))
    }
}
