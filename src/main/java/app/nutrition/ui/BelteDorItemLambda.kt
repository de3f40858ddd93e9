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
internal class BelteDorItemLambda(
    val pagingItems: LazyPagingItems<SearchFoodResultUiState>,
    val onClick: (FoodSearchEvent) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Row 0 skips the divider, so three rows show two dividers. A null placeholder row still
        // gets its divider.
        if (index > 0) Divider()
        // Items not loaded yet come back null and render nothing.
        pagingItems[index]?.let { SearchResultsList(it, onItemSelected = onClick) }
    }
}
