package app.galbetor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import co.torravel.mivemex.preference.ui.GalbeTorFragment

/**
 * The patient preferences graph that GalbeTorFragment hosts: the preferences, the patient's
 * consents and the terms of one consent type (its id is the route's argument, which
 * SelsaRoTermsViewModel reads). Leaving the preferences leaves the fragment; the inner screens go
 * back within the graph, and errors go to the fragment.
 */
fun NavGraphBuilder.galbeTorGraph(
    innerPadding: PaddingValues,
    fragment: GalbeTorFragment,
    navController: NavHostController,
) {
    val modifier = Modifier.fillMaxSize().padding(innerPadding).consumeWindowInsets(innerPadding)
    val onNavigateUp: () -> Unit = { navController.navigateUp() }
    // Each screen is a class of the composable function type; the destination calls it (a class
    // does not take the composer the way a composable lambda does).
    val preferences = ManagePatientConsentsComposable(
        modifier,
        onNavigateBack = { fragment.findNavController().navigateUp() },
        onError = fragment::emitError
    )
    val consents = SelsaRoTermsComposable(modifier, onNavigateUp)
    val terms = GalbeTorComposable(modifier, onNavigateUp)
    navigation(
        startDestination = GalbeTorNavGraph.GalbeTorRoute.route.route,
        route = GalbeTorNavGraph.graph.route
    ) {
        composable(
            route = GalbeTorNavGraph.GalbeTorRoute.route.route,
        ) { entry -> preferences(this, entry) }
        composable(
            route = GalbeTorNavGraph.ManagePatientConsentsRoute.route.route,
        ) { entry -> consents(this, entry) }
        composable(
            route = GalbeTorNavGraph.SelsaRoTermsRoute.route.route + "/{selsaRoTypeId}",
            arguments = listOf(navArgument("selsaRoTypeId") { type = NavType.IntType }),
        ) { entry -> terms(this, entry) }
    }
}
