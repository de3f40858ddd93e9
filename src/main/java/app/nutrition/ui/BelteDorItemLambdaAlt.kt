package app.nutrition.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.galrotra.SearchFoodResultUiState
import app.meal.intent.FoodSearchEvent
import app.options.ThinDivider

/**
 * Renders one paged search result, with a divider before every item but the first.
 */
internal class BelteDorItemLambdaAlt(
    val pagingItems: LazyPagingItems<SearchFoodResultUiState>,
    val onClick: (FoodSearchEvent) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Dividers go only between rows: four rows show three. A still-null row keeps its divider.
        if (index > 0) ThinDivider.Divider()
        // A null item, still loading, draws nothing.
        pagingItems[index]?.let { SearchResultsList(it, onItemSelected = onClick) }
    }
}
