package co.torravel.mivemex.patient.view

import N.V1_2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import snackbar.snackbarHost
import support.withSemanticsClip

@Composable
fun ProfileContent(state: V1_2) {
    // The snackbar host gets the semantics-clipped modifier, not a bare one.
    val modifier = Modifier.withSemanticsClip()
    state.snackbarHost(modifier)
}
