/*
 * Turns a UiText into a snackbar toast by resolving it against the ComposeView's context, wrapping
 * it in ToastVisuals and showing it on the given scope.
 */
package co.torravel.mivemex.revoked.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ComposeView
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.ToastVisuals
import app.ui.support.UiSupportUtils

/**
 * Shows each [UiText] as a toast in the snackbar host.
 */
@Suppress("FunctionNaming")
internal fun UiTextSuspendLambda(
    scope: CoroutineScope,
    view: ComposeView,
    state: SnackbarHostState
): suspend (UiText) -> Unit = {
    scope.launch {
        val context = view.context
        val message = UiSupportUtils.resolveUiText(context, it)
        val toast = ToastVisuals(message)
        // showSnackbar suspends until the snackbar leaves, so it gets its own coroutine; the
        // lambda returns without waiting for either launch.
        scope.launch {
            state.showSnackbar(toast)
        }
    }
}
