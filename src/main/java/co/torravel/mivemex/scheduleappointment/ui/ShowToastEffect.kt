/*
 * Resolves a UiText to display text with a Context and shows it as a snackbar from a coroutine.
 */
package co.torravel.mivemex.scheduleappointment.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.ToastVisuals
import app.ui.support.UiSupportUtils

/**
 * This is a plain function, not a composable. It returns at once and leaves the snackbar to the
 * given scope.
 */
fun ShowToastEffect(
    context: Context,
    value: UiText,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    val visuals = ToastVisuals(UiSupportUtils.resolveUiText(context, value))
    // showSnackbar suspends until the snackbar is dismissed. If the scope is cancelled, the
    // snackbar is cancelled with it.
    scope.launch {
        snackbarHostState.showSnackbar(visuals)
    }
}
