package food.manager

import app.food.Food
import co.torravel.mivemex.enums.MealType

/**
 * Foods for the diary and the food search: one by id, a search of the stored foods, or one page
 * of the server's search.
 */
interface FoodManager {

    suspend fun getFood(foodId: Long): Food?

    suspend fun getFoodFromDb(query: String?): List<Food>

    suspend fun getFoodFromNetwork(mealType: MealType, query: String, page: Int?): List<Food>
}
