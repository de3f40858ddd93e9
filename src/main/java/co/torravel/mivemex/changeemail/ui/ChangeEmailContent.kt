/*
 * Draws the change-email form and links two one-shot events in the UI state to side effects. A
 * navigation event makes the fragment's nav controller go up, and an error event is shown through
 * the snackbar helper with the given scope and host state. The form is PasswordChangeContent: it
 * gets the current state value and sends user intents to the view model's onIntent, so state flows
 * down and intents flow up through the fragment's emailViewModel.
 */
package co.torravel.mivemex.changeemail.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.findNavController
import app.snackbar.SnackbarComposables
import components.PasswordChangeContent
import editemail.EditEmailUiState
import app.ui.event.EventEffect
import kotlinx.coroutines.CoroutineScope
import modifiers.contentModifier
import app.ui.event.NavigationEventEffect

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChangeEmailContent(
    innerPadding: PaddingValues,
    fragment: ChangeEmailFragment,
    state: State<EditEmailUiState>,
    scope: CoroutineScope,
    hostState: SnackbarHostState
) {
    val context = LocalContext.current
    // Reading state.value during composition subscribes this composable to the State, so each new
    // EditEmailUiState recomposes it and the effects below get the latest event.
    val eventNavigation = state.value.processNavigationEvent
    // The view model's onNavigationEventHandled is passed as the handled callback, next to the
    // action that pops this screen.
    NavigationEventEffect(eventNavigation, fragment.emailViewModel.value::onNavigationEventHandled) {
        fragment.findNavController().navigateUp()
    }
    val eventError = state.value.processErrorEvent
    // The lambda's argument is the error event's payload, which renderToast shows through
    // hostState using scope.
    EventEffect(eventError, fragment.emailViewModel.value::onProcessErrorHandled) {
        SnackbarComposables.renderToast(context,it,scope,hostState)
    }

    // Padding first applies the scaffold's inner padding. consumeWindowInsets then marks that
    // amount as used, so inset-aware children inside do not pad for it a second time.
    PasswordChangeContent(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .consumeWindowInsets(innerPadding)
            .contentModifier(),
        state = state.value,
        onIntent = fragment.emailViewModel.value::onIntent,
        onNavigateUp = fragment.findNavController()::navigateUp
    )
}
