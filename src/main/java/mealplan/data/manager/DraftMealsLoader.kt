package mealplan.data.manager

import java.time.LocalDate
import meal.mapper.MealMapper
import meal2.Meal

class DraftMealsLoader(private val manager: MealPlanManagerImpl) {
    suspend fun getDraftMealsOfCurrentMealPlanVersion(): List<Meal> {
        val dayOfWeek = LocalDate.now().dayOfWeek
        // Returns an empty list when there is no plan day for today; components are mapped without
        // food items.
        val currentDay = manager.mealPlanDayDao.getForDay(dayOfWeek) ?: return emptyList()
        return manager.belteDorDao.getByIds(longArrayOf(currentDay.id)) .map {
            MealMapper.fromMealEntity(it, null)
        }
    }
}
