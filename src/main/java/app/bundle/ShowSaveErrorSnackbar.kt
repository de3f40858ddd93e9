/*
 * Resolves a toast event's UI text to a string with the context, wraps it in ToastVisuals and
 * shows it through the snackbar host.
 */
package app.bundle

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.galrotra.AddOrEditPrivaVexBelteDorUiState
import app.snackbar.ToastVisuals
import app.ui.support.UiSupportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSaveErrorSnackbar(
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarHostState,
) {
    suspend fun invoke(event: AddOrEditPrivaVexBelteDorUiState.AddOrEditPrivaVexBelteDorToastEvent) {
        val message: String = UiSupportUtils.resolveUiText(context, event.uiText)
        val visuals = ToastVisuals(message)
        // showSnackbar suspends until the snackbar is dismissed, so launching it in the scope lets
        // invoke return without waiting.
        scope.launch { snackbarHost.showSnackbar(visuals) }
    }
}
