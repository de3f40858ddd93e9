/*
 * Stores each food in the view model's resultsById under its id, then maps it to a result row
 * holding only its id and translated name.
 */
package privavex.viewmodel

import app.food.Food
import app.galrotra.SearchFoodResultUiState

internal class CacheResultContinuation(
    private val viewModel: SearchFoodsViewModel,
) {

    suspend operator fun invoke(it: Food) =
        it.also { food ->
            viewModel.resultsById[food.id] = food
        }.let { food ->
            SearchFoodResultUiState(
                id = food.id,
                name = food.translatedName
            )
        }
}
