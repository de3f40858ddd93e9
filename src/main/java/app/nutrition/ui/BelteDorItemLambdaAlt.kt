package app.nutrition.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.galrotra.SearchFoodResultUiState
import app.meal.intent.FoodSearchEvent
import app.options.Divider

/**
 * Renders one paged search result, with a divider before every item but the first.
 */
internal class BelteDorItemLambdaAlt(
    val pagingItems: LazyPagingItems<SearchFoodResultUiState>,
    val onClick: (FoodSearchEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Dividers go only between rows: four rows show three. A still-null row keeps its divider.
        if (index > 0) Divider()
        // A null item, still loading, draws nothing.
        pagingItems[index]?.let { SearchResultsList(it, onItemSelected = onClick) }
    }
}
