package co.torravel.mivemex.revoked.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import app.di.fragment.RevokedViewModel
import app.snackbar.SnackbarComposables
import support.withSemanticsClip

@Suppress("LongParameterList")
@Composable
fun RevokedScreen(
    viewModel: RevokedViewModel,
    state: SnackbarHostState,
    view: ComposeView,
    fragment: RevokedFragment,
    scope: CoroutineScope
) {
    // The second argument resets the event to ConsumedEvent in uiState so the same event is not
    // handled again.
    LaunchedEffectEvent(viewModel.uiState.processToastEvent, ReloadReference(viewModel), consumer = UiTextSuspendLambda(scope, view, state))
    LaunchedEffectEvent(viewModel.uiState.processNavigationEvent, ClearReference(viewModel), consumer = ResultEventSuspendLambda(fragment, view))
    // Host in which the toasts from the first handler appear.
    SnackbarComposables.snackbarHost(hostState = state, modifier = Modifier.withSemanticsClip())
}
