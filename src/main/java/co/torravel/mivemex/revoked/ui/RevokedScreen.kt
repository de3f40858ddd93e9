/*
 * Wires the revoked screen: two EventEffects handle the view model's toast and navigation events,
 * content forwards user intents to EventHandlerReference, and a snackbar host shows toasts.
 */
package co.torravel.mivemex.revoked.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import app.di.fragment.RevokedViewModel
import app.snackbar.SnackbarComposables
import app.ui.event.EventEffect
import revokedcontent.ScreenContent

@Suppress("LongParameterList")
@Composable
fun RevokedScreen(
    viewModel: RevokedViewModel,
    state: SnackbarHostState,
    view: ComposeView,
    fragment: RevokedFragment,
    scope: CoroutineScope
) {
    // Each EventEffect gets the state field, a callback resetting it to ConsumedEvent, and the
    // action to run.
    EventEffect(viewModel.uiState.processToastEvent, ReloadReference(viewModel), action = UiTextSuspendLambda(scope, view, state))
    EventEffect(viewModel.uiState.processNavigationEvent, ClearReference(viewModel), action = ResultEventSuspendLambda(fragment, view))
    ScreenContent(uiState = viewModel.uiState, onIntent = EventHandlerReference(viewModel))
    SnackbarComposables.snackbarHost(hostState = state)
}
