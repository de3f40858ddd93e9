/*
 * Shows the cancel-appointment-reasons Compose screen inside a fragment. It takes the fragment's
 * view model, collects its UI state, runs any pending navigation or error event, and then draws
 * the screen with the current state. The screen's actions go back to the view model as intents.
 */
package co.torravel.mivemex.appointment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import app.ui.event.EventEffect
import app.scheduling.callbacks.CancelAppointmentReasonsScreen

@Composable
fun CancelAppointmentReasonsContent(
    fragment: CancelAppointmentReasonsFragment,
    composeView: ComposeView,
) {
    val viewModel = fragment.viewModel
    // Collection pauses while the lifecycle is below started, so no events run while the screen is
    // off screen.
    val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Each handled event is reported back to the view model through onConsumed.
    EventEffect(
        event = state.value.processNavigationEvent,
        onConsumed = viewModel::onNavigationEventHandled,
        action = {
            searchProfessionalNavigationEffect(
                it, composeView
            )
        }
    )
    // Error events act through the fragment, while the navigation events above act through the
    // compose view.
    EventEffect(
        event = state.value.processErrorEvent,
        onConsumed = viewModel::onErrorEventHandled,
        action = { showSearchErrorEffect(it, fragment) })
    // Going back uses the nav controller found from the compose view and does not go through the
    // view model.
    CancelAppointmentReasonsScreen(
        uiState = state.value,
        onIntent = viewModel::onIntent,
        onNavigate = { composeView.findNavController().navigateUp() },
    )
}
