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
import datepicker.ui.DialogOpenAction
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
        // Throws IllegalStateException with this message when composition provides no
        // ViewModelStoreOwner.
        val viewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        // Scoped to that owner, so anything using the same owner gets the same ViewModel instance.
        val viewModel: ScheduleAppointmentConfirmationViewModel =
            hiltViewModel(viewModelStoreOwner = viewModelStoreOwner)
        val uiState by viewModel.uiState.collectAsState()
        // Holds the open dialog type, and null means no dialog. Plain remember, so the value is
        // lost when this composable leaves composition.
        val intentState = remember { mutableStateOf<ScheduleAppointmentEvent.OpenDialog.DialogType?>(null) }
        val navigator = LocalNavActionHandler.current
        val uriHandler = LocalUriHandler.current

        // Each handler is remembered with its callback as key and rebuilt only when that callback
        // changes.
        EventEffect(
            state = uiState.processErrorEvent,
            resetAction = ResetConfirmationStateAction(viewModel),
            onEvent = remember(onFailure) { ErrorEventHandler(onFailure) },
        )

        // A reload event ends in onConsumedNavigation, while up-navigation below calls
        // onNavigateUp instead.
        EventEffect(
            state = uiState.processReloadDashboardContentEvent,
            resetEvent = ReloadDashboardAction(viewModel),
            onEvent = remember(onConsumedNavigation) { NavigationConsumedHandler(onConsumedNavigation) },
        )

        EventEffect(
            state = uiState.processToastEvent,
            resetAction = ClearToastAction(viewModel),
            onEvent = remember(onToast) { ToastEventHandler(onToast) },
        )

        // Toasts carried by navigation events go to onErrorMessage, not onToast. This handler is
        // built anew on every recomposition.
        NavigationEventEffect(
            event = uiState.processNavigationEvent,
            resetEvent = ClearNavigationAction(viewModel),
            onEvent =
                ConfirmationIntentHandler(
                    navigator = navigator,
                    onConsumedNavigation = onNavigateUp,
                    uriHandler = uriHandler,
                    onToast = onErrorMessage,
                    intentState = intentState,
                ),
        )

        ScheduleAppointmentConfirmationScreen(
            state = uiState,
            modifier = modifier,
            onIntent = IntentDispatcher(viewModel = viewModel),
        )

        // The dismiss action is remembered without keys, so one instance serves the whole time
        // this screen is composed.
        ScheduleAppointmentNavigationGraph.DialogHost(
            dialog = intentState.value,
            onDismiss = remember { DialogOpenAction(intentState, 4) },
            onScheduleAppointmentDetailsDialogEvent = DialogIntentDispatcher(viewModel = viewModel),
        )
    }
}
