/*
 * Fetches one page of foods for the query and the meal type's code from FoodService. It awaits the
 * Rx result without blocking and maps each entry with toFood.
 */
package food.manager

import app.food.Food
import co.torravel.mivemex.enums.MealType
import kotlinx.coroutines.rx3.await
import network.toFood

internal class SearchRemoteAction(
    private val manager: FoodManagerImpl,
    private val mealType: MealType,
    private val query: String,
    private val page: Int?,
) {
    suspend operator fun invoke(): List<Food> = manager.foodService.search(query, page, mealType.code).await().foods.map { toFood(it) }
}
