/*
 * Hosts the change-email screen in a Material 3 Scaffold. The scaffold's snackbar slot shows
 * hostState through the shared snackbar helper. Its inner padding, together with the fragment,
 * state, scope and host state, is passed on to ChangeEmailContent.
 */
package co.torravel.mivemex.changeemail.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.snackbar.SnackbarComposables
import editemail.EditEmailUiState
import kotlinx.coroutines.CoroutineScope
import modifiers.withTestTagsAsResourceId

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeEmailScaffold(
    hostState: SnackbarHostState,
    fragment: ChangeEmailFragment,
    state: State<EditEmailUiState>,
    scope: CoroutineScope
) {
    // No top or bottom bar is given and content window insets are all zero, so innerPadding adds
    // no space for system bars. Any inset handling is left to the content's own modifiers.
    Scaffold(
        modifier = Modifier
            .withTestTagsAsResourceId(),
        snackbarHost = {
            SnackbarComposables.snackbarHost(hostState)
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        ChangeEmailContent(
            innerPadding = innerPadding,
            fragment= fragment,
            state=state,
            scope=scope,
            hostState=hostState
        )
    }
}
