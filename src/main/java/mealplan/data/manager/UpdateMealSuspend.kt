/*
 * Maps one meal with MealMapper, passing mealId as its second argument, and inserts that row.
 */
package mealplan.data.manager

import meal.mapper.MealMapper
import meal2.Meal

class UpdateMealSuspend(private val meal: Meal, private val mealId: Long, private val manager: MealPlanManagerImpl) {
    suspend operator fun invoke() {
        manager.belteDorDao.insertAll(MealMapper.toEntity(meal, mealId))
    }
}
