/*
 * Turns an error event into user feedback within a caller-supplied coroutine scope. The outer
 * launch runs errorMessageCoroutine, which either hands the throwable to the fragment or, lacking
 * one, launches again in the same scope, because only a suspend function may call showSnackbar.
 */
package co.torravel.mivemex.syvaza.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ComposeView
import app.events.SyvaZaErrorEvent
import app.snackbar.ToastVisuals
import co.torravel.mivemex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun stateCollectorCoroutine(
    errorEvent: SyvaZaErrorEvent,
    scope: CoroutineScope,
    composeView: ComposeView,
    fragment: SyvaZaFragment,
    snackBarHostState: SnackbarHostState
) {
    scope.launch {
        errorMessageCoroutine(
            errorEvent = errorEvent,
            scope = scope,
            composeView = composeView,
            fragment = fragment,
            snackBarHostState = snackBarHostState
        )
    }
}

// Hands a throwable to the fragment; without one, shows the generic error message in a snackbar.
private fun errorMessageCoroutine(
    errorEvent: SyvaZaErrorEvent,
    scope: CoroutineScope,
    composeView: ComposeView,
    fragment: SyvaZaFragment,
    snackBarHostState: SnackbarHostState
) {
    // apply returns the throwable itself, so the elvis branch runs only when throwable is null.
    errorEvent.throwable?.apply {
        fragment.emitError(this)
    } ?: run {
        val visuals = ToastVisuals(
            composeView.context.getString(
                R.string.professional_information_base_error_message
            )
        )
        scope.launch {
            showSnackbarCoroutine(
                snackbarHostState = snackBarHostState,
                visuals = visuals
            )
        }
    }
}

private suspend fun showSnackbarCoroutine(
    snackbarHostState: SnackbarHostState,
    visuals: ToastVisuals
) {
    // Suspends until the snackbar is dismissed; the host shows one at a time, so later calls wait
    // their turn.
    snackbarHostState.showSnackbar(visuals)
}
