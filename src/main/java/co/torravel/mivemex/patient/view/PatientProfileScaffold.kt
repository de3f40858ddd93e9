/*
 * Renders the patient home screen from the view model's UI state and routes its callbacks back to
 * the fragment. The state flow is collected as Compose state and a screen-visit event is tracked.
 * Two one-shot events are consumed: a process error goes to an error handler, and an
 * email-confirmation event triggers a refresh. Photo taps, edit-email intents and back navigation
 * go to the fragment, its view model or the view's NavController.
 */
package co.torravel.mivemex.patient.view

import app.analytics4.TrackEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import analytics.events.VisitScreenCurrentPatientProfileEvent
import app.compose.items.ProfileIntent
import app.profile.ProfileUiState
import app.ui.event.EventEffect
import home.HomeScreen

@Composable
fun PatientProfileScaffold(
    innerPadding: PaddingValues,
    fragment: PatientProfileFragment,
    composeView: ComposeView
) {
    val uiState by fragment.patientViewModel.uiState.collectAsState()
    TrackEvent(VisitScreenCurrentPatientProfileEvent)
    EventEffect(uiState.processErrorEvent, ResetStateReference(fragment.patientViewModel)) {
        ErrorHandlerCoroutine(fragment)(it)
    }
    EventEffect(uiState.showEmailConfirmationEvent, SetEmptyStateReference(fragment.patientViewModel)) {
        RefreshCoroutine(fragment)()
    }
    // Back navigation goes through the ComposeView's NavController.
    HomeScreen(
        Modifier.padding(innerPadding), uiState, {
            // The source dialog opens only when no photo upload is running and the profile data is
            // past its IsStarting state.
            if (!uiState.isUploadingPhoto && uiState.profileData !is ProfileUiState.IsStarting) {
                fragment.lifecycleObserver.showSourceDialog()
            }
        }, { intent ->
            when (intent) {
                is ProfileIntent.OnChat -> when (intent.editable.editableType) {
                    ProfileUiState.ProfileData.ProfileDataItem.Editable.Email -> fragment.patientViewModel.onEditEmail()
                }
            }
        }, composeView.findNavController()::navigateUp)
}
