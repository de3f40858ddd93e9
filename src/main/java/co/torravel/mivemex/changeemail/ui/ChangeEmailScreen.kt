/*
 * Entry composable for the change-email screen. It provides hostState through the snackbarLocal
 * composition local, so any composable below can reach the same snackbar host, then draws
 * ChangeEmailScaffold with the same arguments.
 */
package co.torravel.mivemex.changeemail.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import editemail.EditEmailUiState
import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackbarComposables.snackbarLocal

@Composable
fun ChangeEmailScreen(
    hostState: SnackbarHostState,
    fragment: ChangeEmailFragment,
    state: State<EditEmailUiState>,
    scope: CoroutineScope
) {
    CompositionLocalProvider(snackbarLocal provides hostState) {
        ChangeEmailScaffold(
            hostState = hostState,
            fragment = fragment,
            state = state,
            scope = scope
        )
    }
}
