/*
 * Hosts the add-or-edit screen for a meal component and wires its view model to navigation and the
 * snackbar. Its state goes to NutritionScreen, and user input comes back through
 * PrivaVexIntentHandler, which fills the one-shot events that the three EventEffect blocks react
 * to. Each effect's onConsumed tells the view model the event was handled. A saved or skipped
 * outcome goes to the UpdatePrivaVexMealViewModel given as errorHandler, and then the screen calls
 * onBack.
 */
package app.bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.LocalNavActionHandler
import app.nutrition.ui.NutritionScreen
import app.snackbar.SnackbarComposables.snackbarLocal
import app.ui.event.EventEffect
import app.privavex.mealedit.BelteDorResult
import privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel
import privavex.viewmodel.UpdatePrivaVexMealViewModel

/**
 * Destination for adding or editing a meal component. Saved or skipped outcomes go to the
 * UpdatePrivaVexMealViewModel passed in.
 */
class AddOrEditPrivaVexBelteDorScreen(
    private val modifier: Modifier,
    private val navController: NavHostController,
    private val errorHandler: UpdatePrivaVexMealViewModel,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        val navActionHandler = LocalNavActionHandler.current
        // This shadows the AnimatedContentScope parameter, so from here on scope is the coroutine
        // scope used by the snackbar.
        val scope = rememberCoroutineScope()
        val snackbarHost = snackbarLocal.current
        // The view model is scoped to the parent graph's entry when there is one
        val route = backStackEntry.destination.parent?.route
        val viewModel: AddOrEditPrivaVexBelteDorViewModel = if (route == null) {
            hiltViewModel()
        } else {
            val navBackStackEntry = remember(backStackEntry) {
                // remember keyed on backStackEntry looks the parent entry up once per entry.
                // Sharing that entry gives every destination in the graph the same view model
                // instance.
                navController.getBackStackEntry(route)
            }
            hiltViewModel(navBackStackEntry)
        }
        val state by viewModel.state.collectAsState()

        EventEffect(
            state.showToastEvent,
            onConsumed = {
                viewModel.onConsumedErrorEvent()
            },
        ) {
            ShowSaveErrorSnackbar(context, scope, snackbarHost).invoke(it)
        }
        EventEffect(
            state.processPrivaVexBelteDorSaved,
            onConsumed = {
                viewModel.onPrivaVexBelteDorSavedHandled()
            },
        ) {
            // PrivaVexIntentHandler only fills this event with ComponentOutcome subtypes, so the
            // cast holds for that source. The outcome is handed over before onBack leaves the
            // screen.
            errorHandler.onBelteDorOutcome(it as BelteDorResult.ComponentOutcome)
            onBack()
        }
        EventEffect(
            state.processSearchForFoodEvent,
            onConsumed = {
                viewModel.onSearchForFoodEventConsumed()
            },
        ) {
            // The payload is the meal type that PrivaVexIntentHandler puts in on OnSelectFood.
            NavigateToEditComponentOnMealType(navActionHandler).invoke(it)
        }

        NutritionScreen(state, PrivaVexIntentHandler(viewModel), modifier, onBack)
    }
}
