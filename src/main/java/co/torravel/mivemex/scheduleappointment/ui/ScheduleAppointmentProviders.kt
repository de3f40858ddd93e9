/*
 * Wraps the schedule-appointment screen in composition locals so that composables inside it can
 * read the snackbar host state, a navigation action handler built from the nav controller, and the
 * fragment's analytics tracker without taking them as parameters. All six arguments are then
 * forwarded unchanged to ScheduleAppointmentScreen.
 */
package co.torravel.mivemex.scheduleappointment.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.analytics4.LocalTracker
import app.navigation.LocalNavActionHandler
import app.navigation.NavControllerActionHandler
import app.snackbar.SnackbarComposables
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

@Composable
fun ScheduleAppointmentProviders(
    context: Context,
    snackbarHostState: SnackbarHostState,
    composeView: ComposeView,
    navController: NavHostController,
    scheduleAppointmentFragment: ScheduleAppointmentFragment,
    scope: CoroutineScope
) {
    // The provided values reach only composables called inside this lambda, so
    // ScheduleAppointmentScreen must stay inside it. The NavControllerActionHandler is built again
    // each time this function recomposes.
    CompositionLocalProvider(
        SnackbarComposables.snackbarLocal provides snackbarHostState,
        LocalNavActionHandler provides NavControllerActionHandler(navHostController = navController),
        LocalTracker provides scheduleAppointmentFragment.analytics
    ) {
        ScheduleAppointmentScreen(
            context,
            snackbarHostState,
            composeView,
            navController,
            scheduleAppointmentFragment,
            scope
        )
    }
}
