/*
 * Lays out the schedule-appointment screen as a Material 3 Scaffold whose snackbar host is bound
 * to the given SnackbarHostState. The body is handed to ScheduleAppointmentScaffold along with the
 * Scaffold's content padding and the remaining arguments.
 */
package co.torravel.mivemex.scheduleappointment.ui

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.snackbar.SnackbarComposables
import app.ui.support.withInteractionSource
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

@Composable
fun ScheduleAppointmentScreen(
    context: Context,
    snackbarHostState: SnackbarHostState,
    composeView: ComposeView,
    navController: NavHostController,
    scheduleAppointmentFragment: ScheduleAppointmentFragment,
    scope: CoroutineScope
) {
    // Zero contentWindowInsets stops the Scaffold from adding system-bar insets to its content
    // padding, so any inset handling is left to the content.
    Scaffold(
        modifier = Modifier.withInteractionSource(),
        snackbarHost = { SnackbarComposables.snackbarHost(hostState = snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // Without a top or bottom bar and with zero insets, the padding passed as innerPadding
        // comes out as zero on every side.
        ScheduleAppointmentScaffold(
            innerPadding = it,
            navController = navController,
            fragment = scheduleAppointmentFragment,
            composeView = composeView,
            context = context,
            scope = scope,
            snackbarHostState = snackbarHostState
        )
    }
}
