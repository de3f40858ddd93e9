package scheduleappointment.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.LocalNavActionHandler
import app.timer.AppointmentTimerViewModel
import co.torravel.mivemex.common.ui.text.UiText

@Composable
fun ScheduleAppointmentComposable2(
    onClose: () -> Unit,
    onError: (Throwable) -> Unit,
    onToast: (UiText) -> Unit,
    modifier: Modifier = Modifier,
    onNavigateToDashboard: () -> Unit,
    onNavigateToAppointments: () -> Unit,
    onNavigateToReschedule: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val viewModel = hiltViewModel<AppointmentTimerViewModel>()
    val navigator = LocalNavActionHandler.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collects only while the lifecycle is at least STARTED.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on lifecycleOwner. When the owner changes, the old observer is removed and a new one
    // is added, so only one is attached at a time.
    DisposableEffect(lifecycleOwner) {
        val observer = ResumeObserver(templatesViewModel = viewModel)

        lifecycleOwner.lifecycle.addObserver(observer)

        LifecycleObserverRemover(lifecycleOwner = lifecycleOwner, observer = observer)
    }

    // Each effect is paired with an action that resets its own field in uiState, so every one-shot
    // event reaches its handler once.
    uiState.event.effect(action = ReloadDashboardContentAction(viewModel)) {
        invokeActionCoroutine(onClose)
    }

    uiState.errorEvent.effect(action = ConsumeErrorEventAction(viewModel)) { event ->
        errorEventCoroutine(event = event) {
            onError(it)
        }
    }

    uiState.toastEvent.effect(action = ConsumeToastEventAction(viewModel)) { event ->
        toastEventCoroutine(event = event) {
            onToast(it)
        }
    }

    uiState.navigationEvent.navigationEffect(action = ConsumeNavigationEventAction(viewModel)) { event ->
        navigationEventCoroutine(
            event = event,
            navigator = navigator,
            onNavigateBack = onNavigateBack,
            onNavigateToAppointments = onNavigateToAppointments,
            onNavigateToDashboard = onNavigateToDashboard,
            onNavigateToReschedule = onNavigateToReschedule
        )
    }

    ConfirmEmailScreen(
        uiState,
        ScheduleIntentHandler2(
            viewModel = viewModel
        ),
        modifier
    )
}
