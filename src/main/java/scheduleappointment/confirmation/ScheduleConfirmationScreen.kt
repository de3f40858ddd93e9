/*
 * Composes the appointment confirmation destination by taking the Hilt view model from the current
 * ViewModelStoreOwner and observing its UI state. Each of four one-shot event fields in that state
 * is paired with a handler and an onConsumed action that writes back to the view model. The
 * navigation handler and the DialogHost share one remembered MutableState: the handler sets a
 * dialog type and the host's dismiss clears it. User input from both the screen and the dialogs
 * returns to the view model through IntentDispatcher.
 */
package scheduleappointment.confirmation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.navigation.LocalNavActionHandler
import app.timer.ScheduleAppointmentConfirmationViewModel
import app.ui.event.NavigationEventEffect
import app.ui.event.EventEffect
import appointment.confirmation.screen.ScheduleAppointmentConfirmationScreen
import co.torravel.mivemex.common.ui.text.UiText

class ScheduleConfirmationScreen(
    private val onFailure: (Throwable) -> Unit,
    private val onConsumedNavigation: () -> Unit,
    private val onToast: (UiText) -> Unit,
    private val modifier: Modifier,
    private val onNavigateUp: () -> Unit,
    private val onErrorMessage: (UiText) -> Unit,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        // checkNotNull throws IllegalStateException with this message when no owner is provided.
        val viewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        val viewModel: ScheduleAppointmentConfirmationViewModel =
            hiltViewModel(viewModelStoreOwner = viewModelStoreOwner)
        // Delegating with by makes every read of uiState here track the flow's latest value, so a
        // state change recomposes this function.
        val uiState by viewModel.uiState.collectAsState()
        // This is held with remember rather than rememberSaveable, so the open dialog survives
        // recomposition but resets to null when the composable leaves the composition or the
        // activity is recreated.
        val intentState = remember { mutableStateOf<ScheduleAppointmentEvent.OpenDialog.DialogType?>(null) }
        val navigator = LocalNavActionHandler.current
        val uriHandler = LocalUriHandler.current

        // The error handler is remembered with onFailure as its key, so it is rebuilt only when
        // that callback changes, while the onConsumed action is recreated on every recomposition.
        EventEffect(
            event = uiState.processErrorEvent,
            onConsumed = ResetConfirmationStateAction(viewModel),
            action = remember(onFailure) { ErrorEventHandler(onFailure) },
        )

        EventEffect(
            event = uiState.processReloadDashboardContentEvent,
            onConsumed = ReloadDashboardAction(viewModel),
            action = remember(onConsumedNavigation) { NavigationConsumedHandler(onConsumedNavigation) },
        )

        EventEffect(
            event = uiState.processToastEvent,
            onConsumed = ClearToastAction(viewModel),
            action = remember(onToast) { ToastEventHandler(onToast) },
        )

        // Unlike the three effects above, this intent handler is not remembered. It receives
        // onNavigateUp as its up callback and onErrorMessage, not onToast, as its toast callback.
        NavigationEventEffect(
            event = uiState.processNavigationEvent,
            onConsumed = ClearNavigationAction(viewModel),
            action =
                ConfirmationIntentHandler(
                    navigator = navigator,
                    onConsumedNavigation = onNavigateUp,
                    uriHandler = uriHandler,
                    onToast = onErrorMessage,
                    intentState = intentState,
                ),
        )

        ScheduleAppointmentConfirmationScreen(
            uiState = uiState,
            modifier = modifier,
            onEvent = IntentDispatcher(viewModel = viewModel),
        )

        // This reads intentState.value directly, so a dialog type set by the navigation handler
        // recomposes this call with the new type, and onDismiss writes null back.
        ScheduleAppointmentNavigationGraph.instance.DialogHost(
            dialogType = intentState.value,
            onDismiss = remember { { intentState.value = null } },
            onEvent = IntentDispatcher(viewModel = viewModel),
        )
    }
}
