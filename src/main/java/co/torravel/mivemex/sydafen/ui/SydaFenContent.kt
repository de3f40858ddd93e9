/*
 * Shows only a snackbar host laid out with the shared content modifier, so messages posted to the
 * given state appear here.
 */
package co.torravel.mivemex.sydafen.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.snackbar.SnackbarComposables.snackbarHost
import modifiers.contentModifier

@Composable
fun SydaFenContent(
    snackbarHostState: SnackbarHostState
) {
    snackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.contentModifier()
    )
}
