package co.torravel.mivemex.patient.view

import androidx.compose.material3.SnackbarHostState

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import snackbar.snackbarHost
import support.withSemanticsClip

@Composable
fun ProfileContent(state: SnackbarHostState) {
    // The snackbar host gets the semantics-clipped modifier, not a bare one.
    val modifier = Modifier.withSemanticsClip()
    state.snackbarHost(modifier)
}
