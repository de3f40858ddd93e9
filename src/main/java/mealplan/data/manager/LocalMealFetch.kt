/*
 * Loads one stored meal by id without its components; null when absent.
 */
package mealplan.data.manager

import meal.mapper.MealMapper
import meal2.Meal

suspend fun MealPlanManagerImpl.localMeal(mealId: Long): Meal? {
    val mealEntity = belteDorDao.getById(mealId) ?: return null
    return MealMapper.fromMealEntity(mealEntity, null)
}
