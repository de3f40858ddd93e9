/*
 * Turns a partner sign-up error event into a snackbar. The event's UI text is resolved to a string
 * with the context and wrapped in ToastVisuals. A nested suspending block then shows it.
 */
package signup.navigation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.events2.SignUpPartnersErrorEvent
import resources.resolveUiText
import app.snackbar.ToastVisuals

class SignUpPartnerEffect(
    private val context: Context,
    private val snackbarLocal: SnackbarHostState,
    private val scope: CoroutineScope
) : suspend (SignUpPartnersErrorEvent) -> Unit {

    override suspend fun invoke(
        p: SignUpPartnersErrorEvent
    ) {
        val message = resolveUiText(context, p.uiText)
        val toastVisuals = ToastVisuals(message)
        // showSnackbar suspends until the snackbar is dismissed, so launching it in the given
        // scope lets invoke return at once instead of waiting.
        scope.launch(block = PartnerMessageEffect(snackbarLocal, toastVisuals))
    }

    private class PartnerMessageEffect(
        private val snackbarLocal: SnackbarHostState,
        private val toastVisuals: ToastVisuals
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(
            p: CoroutineScope
        ) {
            snackbarLocal.showSnackbar(toastVisuals)
        }
    }
}
