/*
 * Shows a sign-in toast event's text as a snackbar without making the caller wait.
 */
package signup.navigation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.navigation.events2.PatientSignInToastEvent
import app.snackbar.ToastVisuals
import app.ui.support.UiSupportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ShowMessageEffect(
	event: PatientSignInToastEvent,
	context: Context,
	scope: CoroutineScope,
	snackbarHostState: SnackbarHostState,
) {
	// The event's UI text is turned into a string with the caller's context.
	val visuals = ToastVisuals(UiSupportUtils.resolveUiText(context, event.uiText))
	// showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine.
	scope.launch { snackbarHostState.showSnackbar(visuals) }
}
