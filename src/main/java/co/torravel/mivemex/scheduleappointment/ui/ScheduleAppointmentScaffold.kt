/*
 * Sets up the navigation host for scheduling an appointment. It starts at the confirmation graph's
 * route pattern and builds the graph with formNavGraphBuilder, which receives the padding,
 * fragment, view, context, scope and snackbar state.
 */
package co.torravel.mivemex.scheduleappointment.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import form.formNavGraphBuilder
import kotlinx.coroutines.CoroutineScope
import scheduleappointment.confirmation.ScheduleAppointmentNavigationGraph

@Composable
fun ScheduleAppointmentScaffold(
    innerPadding: PaddingValues,
    navController: NavHostController,
    fragment: ScheduleAppointmentFragment,
    composeView: ComposeView,
    context: Context,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // The start destination has to be a route that the builder registers. If it is not, NavHost
    // cannot build the graph.
    NavHost(
        navController = navController,
        startDestination = ScheduleAppointmentNavigationGraph.routePattern,
        builder = formNavGraphBuilder(
            paddingValues = innerPadding,
            fragment = fragment,
            composeView = composeView,
            context = context,
            scope = scope,
            snackbarHostState = snackbarHostState
        )
    )
}
