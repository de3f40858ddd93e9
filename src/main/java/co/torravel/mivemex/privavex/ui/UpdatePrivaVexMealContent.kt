package co.torravel.mivemex.privavex.ui

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.bundle.PreviewImageScreen
import app.bundle.PrivaVexBelteDorNavType
import app.bundle.AddOrEditPrivaVexBelteDorScreen
import app.bundle.PrivaVexSearchFoodScreen
import app.bundle.UpdatePrivaVexMealGraph
import app.bundle.UpdatePrivaVexMealScreen
import app.ui.event.EventEffect
import observer.MealStateObserver

/**
 * The editor's scaffold (its snackbar host) around its own nav host: the update-meal graph, whose
 * screens share one modifier and the fragment's view model (PrivaVexNavGraphLambda kind 0 is the
 * compiled form of this graph): the meal, the nested graph of a food of the meal with its food
 * search, and the meal photo's preview.
 */
@Composable
fun UpdatePrivaVexMealContent(
    navigator: SnackbarHostState,
    navController: NavHostController,
    fragment: UpdatePrivaVexMealFragment
) {
    Scaffold(snackbarHost = { SnackbarHost(navigator) }) { innerPadding ->
        val modifier = Modifier.fillMaxSize().padding(innerPadding).consumeWindowInsets(innerPadding)
        val viewModel = fragment.viewModel
        // A missing subtitle becomes "", so the update screen never receives null.
        val subtitle = fragment.navArgs.value.subtitle ?: ""
        val graph = UpdatePrivaVexMealGraph.graph
        val onClose = remember { MealStateObserver(fragment.findNavController()) }
        PhotoPickEffect(fragment)
        NavHost(navController, startDestination = graph.route) {
            navigation(startDestination = UpdatePrivaVexMealGraph.UpdatePrivaVexMeal.route, route = graph.route) {
                composable(UpdatePrivaVexMealGraph.UpdatePrivaVexMeal.route) { entry ->
                    UpdatePrivaVexMealScreen(viewModel, subtitle, modifier, onClose)(this, entry)
                }
                val addOrEdit = UpdatePrivaVexMealGraph.AddOrEditPrivaVexBelteDorGraph.AddOrEditPrivaVexBelteDor.route
                navigation(startDestination = addOrEdit, route = UpdatePrivaVexMealGraph.AddOrEditPrivaVexBelteDorGraph.graph.route) {
                    // The names in braces match the arguments one for one.
                    composable(
                        "$addOrEdit?mealTypeId={mealTypeId}&fromPrivaVexBelteDorEditable={fromPrivaVexBelteDorEditable}" +
                            "&fromBelteDorId={fromBelteDorId}&newPrivaVexBelteDor={newPrivaVexBelteDor}",
                        arguments = listOf(
                            navArgument("mealTypeId") { type = NavType.IntType },
                            navArgument("fromPrivaVexBelteDorEditable") {
                                type = PrivaVexBelteDorNavType(true)
                                nullable = true
                                defaultValue = null
                            },
                            navArgument("fromBelteDorId") {
                                type = NavType.LongType
                                defaultValue = -1L
                            },
                            navArgument("newPrivaVexBelteDor") {
                                type = NavType.BoolType
                                defaultValue = false
                            },
                        ),
                    ) { entry ->
                        AddOrEditPrivaVexBelteDorScreen(modifier, navController, viewModel) { navController.navigateUp() }(this, entry)
                    }
                    // The search takes only the meal type.
                    composable(
                        UpdatePrivaVexMealGraph.AddOrEditPrivaVexBelteDorGraph.SearchFood.route + "?mealTypeId={mealTypeId}",
                        arguments = listOf(navArgument("mealTypeId") { type = NavType.IntType }),
                    ) { entry ->
                        PrivaVexSearchFoodScreen(modifier, navController, viewModel) { navController.navigateUp() }(this, entry)
                    }
                }
                // A stored photo by its attachment's id and name, a new one by its url.
                composable(
                    UpdatePrivaVexMealGraph.PreviewImage.route + "?attachmentId={attachmentId}&attachmentName={attachmentName}&url={url}",
                    arguments = listOf(
                        navArgument("attachmentId") {
                            type = NavType.LongType
                            defaultValue = -1L
                        },
                        navArgument("attachmentName") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument("url") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                    ),
                ) { entry ->
                    PreviewImageScreen(modifier)(this, entry)
                }
            }
        }
    }
}

/**
 * The editor's "add a photo" opens the fragment's photo picker. Its own scope reads the state, so
 * that a change of state doesn't rebuild the nav host's graph (which would reset its back stack).
 */
@Composable
private fun PhotoPickEffect(fragment: UpdatePrivaVexMealFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.collectAsState()
    EventEffect(event = state.selectedPhotoMethodEvent, onConsumed = viewModel::onSelectedPhotoMethodEventConsumed) {
        fragment.lifecycleObserver.value.showSourceDialog()
    }
}
