package co.torravel.mivemex.patient.view

import androidx.compose.material3.SnackbarHostState

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.snackbar.SnackbarComposables.snackbarHost
import modifiers.contentModifier

@Composable
fun ProfileContent(state: SnackbarHostState) {
    // The snackbar host keeps clear of the system bars.
    val modifier = Modifier.contentModifier()
    snackbarHost(hostState = state, modifier = modifier)
}
