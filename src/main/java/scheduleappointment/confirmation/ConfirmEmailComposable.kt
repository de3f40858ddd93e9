/*
 * Connects the email-confirmation screen to an AppointmentTimerViewModel. It collects the view
 * model's state with lifecycle awareness and attaches a ResumeObserver for as long as the
 * lifecycle owner stays the same. It turns one-shot events in that state into caller callbacks.
 * Each EventEffect gets an action that overwrites the matching state field with a consumed value.
 * User input goes back through ConfirmEmailIntentHandler.
 */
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
import app.ui.event.EventEffect
import app.ui.event.NavigationEventEffect
import appointment.confirmation.screen.ConfirmEmailScreen

@Composable
fun ConfirmEmailComposable(
    onClose: () -> Unit,
    onError: (Throwable) -> Unit,
    onToast: (UiText) -> Unit,
    modifier: Modifier = Modifier,
    onNavigateGraphUpUntilRoot: () -> Unit,
    onOpenEmail: () -> Unit,
    onNavigateBackToSyvaZa: () -> Unit,
    onChangeEmail: () -> Unit,
) {
    val viewModel = hiltViewModel<AppointmentTimerViewModel>()
    val navigator = LocalNavActionHandler.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on lifecycleOwner: if the owner changes, LifecycleObserverRemover.dispose removes the
    // old observer and a new one is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = ResumeObserver(viewModel)

        lifecycleOwner.lifecycle.addObserver(observer)

        LifecycleObserverRemover(lifecycleOwner = lifecycleOwner, observer = observer)
    }

    // ReloadDashboardContentAction only marks emailConfirmedEvent as consumed; closing is left to
    // the caller's onClose.
    EventEffect(uiState.emailConfirmedEvent, onConsumed = ReloadDashboardContentAction(viewModel)) {
        invokeActionCoroutine(onClose)
    }

    EventEffect(uiState.errorEvent, onConsumed = ConsumeErrorEventAction(viewModel)) { event ->
        errorEventCoroutine(event = event) {
            onError(it)
        }
    }

    EventEffect(uiState.toastEvent, onConsumed = ConsumeToastEventAction(viewModel)) { event ->
        toastEventCoroutine(event = event) {
            onToast(it)
        }
    }

    // navigationEventCoroutine picks the navigator or exactly one caller callback for each event
    // subtype.
    NavigationEventEffect(uiState.navigationEvent, onConsumed = ConsumeNavigationEventAction(viewModel)) { event ->
        navigationEventCoroutine(
            event = event,
            navigator = navigator,
            onNavigateGraphUpUntilRoot = onNavigateGraphUpUntilRoot,
            onOpenEmail = onOpenEmail,
            onNavigateBackToSyvaZa = onNavigateBackToSyvaZa,
            onChangeEmail = onChangeEmail
        )
    }

    ConfirmEmailScreen(
        uiState,
        ConfirmEmailIntentHandler(
            viewModel = viewModel
        ),
        modifier
    )
}
