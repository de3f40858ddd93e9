/*
 * Shows the generic error message as a short snackbar on the given host.
 */
package app.attachment.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.R

suspend fun showSnackbarCoroutine(snackbarHostState: SnackbarHostState,context: Context) {
    val string= context.getString(
        R.string.message_somethingwent_wrong,
    )
    // Suspends until the snackbar times out or is replaced; no action button or dismiss icon is
    // shown.
    snackbarHostState.showSnackbar(
        message = string,
        actionLabel = null,
        withDismissAction = false,
        duration = SnackbarDuration.Short
    )
}
