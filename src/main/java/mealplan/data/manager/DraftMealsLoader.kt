package mealplan.data.manager

import java.time.LocalDate
import kotlinx.coroutines.withContext
import meal.mapper.MealMapper
import meal2.Meal

class DraftMealsLoader(private val manager: MealPlanManagerImpl) {
    /** Runs on the manager's primary dispatcher: the plan day's query is a blocking Room call. */
    suspend fun getDraftMealsOfCurrentMealPlanVersion(): List<Meal> = withContext(manager.dispatcherProvider.getPrimary()) {
        val dayOfWeek = LocalDate.now().dayOfWeek
        // Returns an empty list when there is no plan day for today; components are mapped without
        // food items.
        val currentDay = manager.mealPlanDayDao.getForDay(dayOfWeek) ?: return@withContext emptyList()
        manager.belteDorDao.getByIds(longArrayOf(currentDay.id)) .map {
            MealMapper.fromMealEntity(it, null)
        }
    }
}
