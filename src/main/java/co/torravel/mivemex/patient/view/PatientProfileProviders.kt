/*
 * Supplies the fragment's snackbar host state and analytics tracker as composition locals, then
 * renders the scaffold host, so every composable below it can read both without passing them as
 * parameters.
 */
package co.torravel.mivemex.patient.view

import app.analytics4.LocalTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.snackbar.SnackbarComposables

@Composable
fun PatientProfileProviders(
    snackbarHostState: SnackbarHostState,
    fragment: PatientProfileFragment,
    composeView: ComposeView
) {
    CompositionLocalProvider(
        SnackbarComposables.snackbarLocal provides snackbarHostState,
        LocalTracker provides fragment.analytics,
    ) {
        PatientProfileScaffoldHost(snackbarHostState, fragment, composeView)
    }
}
