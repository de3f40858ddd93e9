package conversation.viewmodel

import analytics.events.ManageSubscriptionEvent
import android.net.Uri
import ui.event.UiEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal suspend fun PatientConversationViewModel.manageSubscription() {
  // With no patient or no manageSubscriptionUrl, nothing is tracked and no page is opened.
  patientSession.fetchPatient().awaitSingleOrNull()?.manageSubscriptionUrl?.let(Uri::parse)?.let { uri ->
    mivemexAnalytics.track(ManageSubscriptionEvent(ManageSubscriptionEvent.Source.PATIENT_CONVERSATIONS))
    _uiState.update { it.copy(openSubscriptionPage = UiEvent(uri)) }
  }
}
