/*
 * Converts a food into a search result UI item carrying its id and translated name.
 */
package privavex.viewmodel

import app.food.Food
import app.galrotra.SearchFoodResultUiState

internal class SearchResultMapper(
  private val viewModel: SearchFoodsViewModel,
) {
  suspend operator fun invoke(
    input: Food,
  ): SearchFoodResultUiState {
    return SearchFoodResultUiState(
      id = input.id,
      name = input.translatedName,
    )
  }
}
