/*
 * Shows a snackbar on the given host state with the text of R.string.error_generic, read from
 * context. invoke suspends until showSnackbar returns, which happens once the snackbar is
 * dismissed. The passed coroutine scope is not used.
 */
package app.nutrition.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.snackbar.ToastVisuals
import app.R
import kotlinx.coroutines.CoroutineScope

internal class ShowWarningSnackbarCoroutine(
    val snackbarHostState: SnackbarHostState,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val snackbarVisuals =
            ToastVisuals(
                context.getString(R.string.error_generic)
            )
        snackbarHostState.showSnackbar(snackbarVisuals)
    }
}
