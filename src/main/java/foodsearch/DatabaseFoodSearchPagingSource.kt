/*
 * Serves a food search from the local database as a single page that holds the whole getFoodFromDb
 * result for the query, so paging stops after one load.
 */
package foodsearch

import app.food.Food
import androidx.paging.PagingSource
import androidx.paging.PagingState
import food.manager.FoodManager

class DatabaseFoodSearchPagingSource(private val foodManager: FoodManager, private val query: String) :
    PagingSource<Nothing, Food>() {

    override fun getRefreshKey(state: PagingState<Nothing, Food>): Nothing? = null

    override suspend fun load(params: LoadParams<Nothing>): LoadResult<Nothing, Food> {
        return try {
            val items = foodManager.getFoodFromDb(query)
            LoadResult.Page(
                items,
                nextKey = null,
                prevKey = null
            )
        } catch (e: Exception) {
            // Any Exception from the lookup becomes an error result instead of escaping load.
            LoadResult.Error(e)
        }
    }
}
