/*
 * Shows the generic error message as a snackbar on the given host state. The text is read from
 * context. showSnackbar suspends, so invoke returns only once the snackbar is dismissed. The
 * passed scope is not used.
 */
package app.nutrition.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.snackbar.ToastVisuals
import app.R
import kotlinx.coroutines.CoroutineScope

internal class ShowErrorSnackbarCoroutine(
    val snackbarHostState: SnackbarHostState,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val snackbarVisuals =
            ToastVisuals(
                context.getString(R.string.error_generic)
            )
        snackbarHostState.showSnackbar(snackbarVisuals)
    }
}
