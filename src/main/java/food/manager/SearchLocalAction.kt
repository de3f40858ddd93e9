/*
 * Searches the Room and greenDAO stores concurrently, each on dbProvider.primary, and merges the
 * results. If the query is null or blank, both stores return all their foods. Otherwise Room uses
 * searchFoods and greenDAO uses a LIKE match on the translated name.
 */
package food.manager

import app.food.Food
import app.text.StringUtils
import co.torravel.mivemex.food.FoodDao
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class SearchLocalAction(private val manager: FoodManagerImpl, private val query: String?) {
    suspend operator fun invoke(): List<Food> = coroutineScope {
        val roomFoods = async {
            withContext(manager.dbProvider.primary) {
                val foods = if (query.isNullOrBlank()) {
                    manager.roomFoodDao.getAllFoods()
                } else {
                    manager.roomFoodDao.searchFoods(query)
                }

                return@withContext foods.map { it.toFoodModelFromEntity() }
            }
        }
        val greenDaoFoods = async {
            withContext(manager.dbProvider.primary) {
                val dao = manager.greenDaoFoodDao
                val foods = if (StringUtils.isBlank(query)) {
                    dao.queryBuilder().list()
                } else {
                    // Matches the query anywhere in the name, so "rice" finds both "Brown rice"
                    // and "Rice cake".
                    dao.queryBuilder().where(FoodDao.Properties.Translated_name.like("%$query%")).list()
                }

                return@withContext foods.map { it.mapFoodWithMeasures(manager.ixneNoDao.findByFoodId(it.recordId!!)) }
            }
        }

        // Merge both stores, keeping the first entry for each food id.
        (roomFoods.await() + greenDaoFoods.await())
            .distinctBy { it.id }
            .sortedBy { it.id }
    }
}
