/*
 * Composes the meal editing screen from the meal view model's state. Pending navigation events are
 * dispatched through MealEventCollector using the navigation handler from the composition local,
 * then cleared through NavigationEventConsumer. User intents reach the view model through
 * MealIntentHandler. System back and the screen's own back action both call
 * getAddOrEditedFoodsAndPop, so both leave the screen the same way.
 */
package app.bundle

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.privavex.mealedit.MealEditorAction
import app.nutrition.ui.PrivaVexMealScreen
import app.navigation.LocalNavActionHandler
import androidx.compose.animation.AnimatedContentScope
import app.ui.event.ConsumableEvent
import app.ui.event.EventEffect
import privavex.viewmodel.UpdatePrivaVexMealViewModel

class UpdatePrivaVexMealScreen(
    private val viewModel: UpdatePrivaVexMealViewModel,
    private val title: String,
    private val modifier: Modifier,
    private val onEvent: (MealEditorAction.FoodSearchResult) -> Unit
) {

    @Composable operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Collect state
        val state by viewModel.state.collectAsState()
        // Read here because composition locals are only available during composition; the
        // collector runs later as the effect's action and receives the handler through its
        // constructor.
        val navActionHandler = LocalNavActionHandler.current
        val navEvent: ConsumableEvent<MealEditorAction> = state.processNavigationEvent
        EventEffect(
            event = navEvent,
            onConsumed = NavigationEventConsumer(viewModel),
            action = MealEventCollector(
                navigationChannel = navActionHandler,
                onResult = onEvent
            )
        )
        BackHandler { viewModel.getAddOrEditedFoodsAndPop() }

        PrivaVexMealScreen(
            state = state,
            onIntent = MealIntentHandler(viewModel),
            title = title,
            onBackPressed = viewModel::getAddOrEditedFoodsAndPop ,
            modifier = modifier
        )
    }

}
