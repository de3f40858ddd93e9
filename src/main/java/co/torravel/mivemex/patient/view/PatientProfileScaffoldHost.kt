/*
 * Hosts the patient profile in a Material 3 scaffold. Its snackbar slot shows ProfileContent bound
 * to the shared snackbar state, and its body is the profile scaffold.
 */
package co.torravel.mivemex.patient.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import modifiers.scaffoldModifier

@Composable
fun PatientProfileScaffoldHost(
    snackbarHostState: SnackbarHostState,
    fragment: PatientProfileFragment,
    composeView: ComposeView
) {
    Scaffold(
        modifier = Modifier.scaffoldModifier(),
        snackbarHost = { ProfileContent(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { innerPadding -> PatientProfileScaffold(innerPadding, fragment, composeView) }
    )
}
