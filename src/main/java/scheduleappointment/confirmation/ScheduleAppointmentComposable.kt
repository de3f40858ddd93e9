/*
 * Hosts the appointment confirmation screen: it gets its view model from Hilt, collects the UI
 * state in a lifecycle-aware way and passes the view model's onIntent handler to the screen. A
 * navigation event held in that state is run through NavigationEventEffect, which reports it back
 * through onNavigationEventConsumed; the up-until-root event calls onNavigateUp.
 */
package scheduleappointment.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.timer.ElleRixViewModel
import app.ui.event.NavigationEventEffect
import appointment.confirmation.screen.ElleRixScreen

@Composable
fun ScheduleAppointmentComposable(
    modifier: Modifier = Modifier,
    onNavigateUp: () -> Unit,
) {
    val elleRixViewModel: ElleRixViewModel = hiltViewModel()

    val uiState by elleRixViewModel.uiStateFlow.collectAsStateWithLifecycle()

    NavigationEventEffect(
        event = uiState.processNavigationEvent,
        onConsumed = elleRixViewModel::onNavigationEventConsumed
    ) { navigationEvent ->
        when (navigationEvent) {
            UpNavigationEvent.NavigateUpUntilRoot -> {
                onNavigateUp()
            }
        }
    }

    // The screen also gets onNavigateUp directly, so it can leave the graph without sending an
    // intent through the view model.
    ElleRixScreen(
        modifier = modifier,
        uiState = uiState,
        onIntent = elleRixViewModel::onIntent,
        onNavigateGraphUpUntilRoot = onNavigateUp,
    )
}
