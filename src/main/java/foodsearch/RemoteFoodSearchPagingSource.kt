/*
 * Pages a network food search for a query and meal type, passing each page key to
 * getFoodFromNetwork and deriving the neighbouring keys from that key.
 */
package foodsearch

import app.food.Food
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torravel.mivemex.enums.MealType
import food.manager.FoodManager

class RemoteFoodSearchPagingSource(
    private val foodManager: FoodManager,
    private val query: String,
    private val mealType: MealType,
) : PagingSource<Int, Food>() {

    /**
     * Returning null makes every refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Food>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Food> {
        return try {
            val key = params.key
            // Worked case: key 3 gives prevKey 2 and, when items come back, nextKey 4. A null key
            // or key 1 gives no prevKey, and an empty page gives a null nextKey, which ends
            // paging.
            val items = foodManager.getFoodFromNetwork(mealType, query, key)
            // A null key stands for the first page, so the page after it is 2.
            LoadResult.Page(
                items,
                prevKey = if (key != null && key >= 2) key - 1 else null,
                nextKey = if (items.isNotEmpty()) (if (key != null) key + 1 else 2) else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
