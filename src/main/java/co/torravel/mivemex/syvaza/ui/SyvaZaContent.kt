/*
 * Draws only the snackbar host for the given state, laid out with the shared content modifier.
 */
package co.torravel.mivemex.syvaza.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.snackbar.SnackbarComposables.snackbarHost
import modifiers.contentModifier

@Composable
fun SyvaZaContent(snackbarHostState: SnackbarHostState) {
    snackbarHost(snackbarHostState, Modifier.contentModifier())
}
