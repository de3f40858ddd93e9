/*
 * Shows a UiText message as a snackbar in a caller-supplied scope. The outer launch calls a plain
 * function that resolves the text against the view's context into ToastVisuals. It then launches
 * again in the same scope to call the suspending showSnackbar.
 */
package co.torravel.mivemex.syvaza.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ComposeView
import app.snackbar.ToastVisuals
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun uiTextCollectorCoroutine(
    message: UiText,
    scope: CoroutineScope,
    composeView: ComposeView,
    snackBarHostState: SnackbarHostState
) {
    scope.launch {
        uiTextSnackbarCoroutine(
            composeView = composeView,
            text = message,
            scope = scope,
            snackbarHostState = snackBarHostState
        )
    }
}

private fun uiTextSnackbarCoroutine(
    composeView: ComposeView,
    text: UiText,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // The text is resolved before the inner launch, so it is fixed even if the snackbar waits
    // behind another one.
    val visuals = ToastVisuals(
        message = UiSupportUtils.resolveUiText(
            composeView.context,
            text
        )
    )
    scope.launch {
        showUiTextSnackbarCoroutine(
            snackbarHostState = snackbarHostState,
            visuals = visuals
        )
    }
}

private suspend fun showUiTextSnackbarCoroutine(
    snackbarHostState: SnackbarHostState,
    visuals: ToastVisuals
) {
    snackbarHostState.showSnackbar(visuals)
}
