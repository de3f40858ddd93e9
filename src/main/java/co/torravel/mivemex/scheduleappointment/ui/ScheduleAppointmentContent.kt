/*
 * Shows only a snackbar host, padded by snackbarPadding, for the given state.
 */
package co.torravel.mivemex.scheduleappointment.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import snackbar.ComposeSnackbarHost
import support.snackbarPadding

@Composable
fun ScheduleAppointmentContent(snackbarHostState: SnackbarHostState) {
    ComposeSnackbarHost(snackbarHostState, Modifier.snackbarPadding())
}
