/*
 * Tests RemoteFoodSearchPagingSource over a FoodManager fake whose network search returns one food
 * on pages 1 to 3 and none after. load() builds a new source for each call and sends it a Refresh
 * with no key for the first page, or an Append with the given key, both with a load size of 20.
 * The checks cover the keys of the first, a middle and the last page, and the turning of a thrown
 * IOException into an Error result.
 */
package foodsearch

import androidx.paging.PagingSource
import app.food.Food
import co.torravel.mivemex.enums.MealType
import food.manager.FoodManager
import java.io.IOException
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteFoodSearchPagingSourceTest {

    /**
     * Only this food's identity matters: each non-empty page is compared with a list holding just
     * it.
     */
    private val food = LocalDateTime.of(2026, 1, 5, 8, 0).let { Food(7, it, it, "Oats", null) }

    /** Answers pages 1 to 3 with one food and later pages with none; the query "fail" throws. */
    private val manager = object : FoodManager {
        override suspend fun getFood(foodId: Long): Food? = null
        override suspend fun getFoodFromDb(query: String?): List<Food> = emptyList()
        override suspend fun getFoodFromNetwork(mealType: MealType, query: String, page: Int?): List<Food> {
            if (query == "fail") throw IOException("offline")
            return if ((page ?: 1) <= 3) listOf(food) else emptyList()
        }
    }

    /**
     * The Append is always built, with key 1 when key is null, but a null key swaps it for a
     * Refresh with no key, the form a first load takes.
     */
    private fun load(query: String, key: Int?) = runBlocking {
        RemoteFoodSearchPagingSource(manager, query, MealType.values().first())
            .load(PagingSource.LoadParams.Append(key ?: 1, 20, false).let {
                if (key == null) PagingSource.LoadParams.Refresh(null, 20, false) else it
            })
    }

    @Test
    fun pagesForwardUntilAnEmptyPageAndKeepsThePreviousKey() {
        val first = load("oats", null) as PagingSource.LoadResult.Page
        assertEquals(listOf(food), first.data)
        assertNull(first.prevKey)
        // A Refresh with no key is read as page 1, so the next key is 2 and there is no previous
        // one.
        assertEquals(2, first.nextKey)

        val third = load("oats", 3) as PagingSource.LoadResult.Page
        // Page 3 still holds a food, so its keys are 3 - 1 = 2 and 3 + 1 = 4.
        assertEquals(2, third.prevKey)
        assertEquals(4, third.nextKey)

        // Page 4 is past the fake's last page: it comes back empty and the source ends paging with
        // a null nextKey.
        val last = load("oats", 4) as PagingSource.LoadResult.Page
        assertTrue(last.data.isEmpty())
        assertNull(last.nextKey)
    }

    @Test
    fun aFailedSearchBecomesAnErrorResult() {
        // The fake throws IOException("offline") for this query; the source must return it inside
        // an Error result rather than throw.
        val result = load("fail", null)
        assertTrue((result as PagingSource.LoadResult.Error).throwable is IOException)
    }
}
