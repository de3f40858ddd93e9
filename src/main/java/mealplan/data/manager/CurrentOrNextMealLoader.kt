/*
 * Loads the meal stored for today's weekday and attaches its sorted food items, returning null
 * when that day has no meal.
 */
package mealplan.data.manager

import app.ui.textfield.sortedEvents
import java.time.LocalDate
import meal.mapper.MealMapper
import meal2.Meal

class CurrentOrNextMealLoader(private val manager: MealPlanManagerImpl) {

    suspend fun getCurrentOrNextMeal(): Meal? {
        val dayOfWeek = LocalDate.now().dayOfWeek
        val componentWithFoodItems = manager.belteDorDao.getByDay(dayOfWeek) ?: return null
        // Food items are fetched by the meal's own id, mapped, and sorted before they are mapped
        // into the meal.
        val componentEntityWithFoodItems = manager.foodItemDao.getByIds(longArrayOf(componentWithFoodItems.id))
        val foodItems =
            componentEntityWithFoodItems.map { item ->
                MealMapper.fromMealWithComponents(item)
            }.sortedEvents()
        return MealMapper.fromMealEntity(componentWithFoodItems, foodItems)
    }
}
