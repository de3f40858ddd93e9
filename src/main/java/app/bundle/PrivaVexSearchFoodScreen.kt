/*
 * Composes the food search destination. It collects the state and two paged lists, history and
 * search results, from a search view model scoped to the current ViewModelStoreOwner, and hands
 * them to FoodScreen. A component editing view model is taken from the parent graph's back stack
 * entry when there is one. Search errors go to the meal view model, and a selected food goes to
 * SearchFoodCoroutine with onFinished. The search view model then marks each event consumed.
 */
package app.bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.collectAsLazyPagingItems
import app.nutrition.ui.FoodScreen
import androidx.navigation.NavHostController
import app.ui.event.EventEffect
import androidx.compose.animation.AnimatedContentScope
import privavex.viewmodel.UpdatePrivaVexMealViewModel
import privavex.viewmodel.SearchFoodsViewModel
import privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel

class PrivaVexSearchFoodScreen(
        private val modifier: Modifier,
        private val navController: NavHostController,
        private val viewModel: UpdatePrivaVexMealViewModel,
        private val onFinished: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val searchViewModel: SearchFoodsViewModel =
                hiltViewModel(LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
        val state by searchViewModel.state.collectAsState()
        val historyFood = searchViewModel.historyPagingData.collectAsLazyPagingItems()
        val searchListFood = searchViewModel.searchPagingData.collectAsLazyPagingItems()

        // Shared with the parent graph's entry when the destination belongs to a routed graph
        val parentRoute = backStackEntry.destination.parent?.route
        // Resolving this view model from the parent entry means every destination in that graph
        // gets the same instance, so a food chosen here reaches the editor that opened the search.
        val addOrEditPrivaVexBelteDorViewModel: AddOrEditPrivaVexBelteDorViewModel =
                if (parentRoute == null) {
                    // With no parent route, the view model is scoped to the current owner and is
                    // not shared with other destinations.
                    hiltViewModel(LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
                } else {
                    // Keyed on backStackEntry, so the parent lookup runs once per entry rather
                    // than on every recomposition; getBackStackEntry throws if that route is not
                    // on the back stack.
                    val parentBackStackEntry = remember(backStackEntry) {
                        navController.getBackStackEntry(parentRoute)
                    }
                    hiltViewModel(parentBackStackEntry)
                }

        // The error is shown through the meal view model's handler, while clearing it happens in
        // the search view model.
        EventEffect(
                event = state.processErrorEvent,
                onConsumed = searchViewModel::onErrorHandled,
                action = viewModel::onErrorEvent
        )

        // A new SearchFoodCoroutine is built for each selection event and receives the selected
        // value together with the shared component view model and onFinished.
        EventEffect(
                event = state.foodSelectedEvent,
                onConsumed = searchViewModel::onFoodSelectedHandled,
                action = { SearchFoodCoroutine(addOrEditPrivaVexBelteDorViewModel, onFinished)(it) }
        )

        FoodScreen(
                state = state,
                historyPagingItems = historyFood,
                searchPagingItems = searchListFood,
                onEvent = searchViewModel::onIntent,
                modifier = modifier,
                onFinished = onFinished
        )
    }
}
