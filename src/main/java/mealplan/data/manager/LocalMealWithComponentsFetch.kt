/*
 * Loads one stored meal together with its components, mapped and ordered by sortedEvents; returns
 * null when the meal is not stored.
 */
package mealplan.data.manager

import app.ui.textfield.sortedEvents
import meal.mapper.MealMapper
import meal2.Meal

suspend fun MealPlanManagerImpl.localMealWithComponents(mealId: Long): Meal? {
    val mealEntity = belteDorDao.getById(mealId) ?: return null
    val components = foodItemDao.getByIds(longArrayOf(mealId)).map {
        MealMapper.fromMealWithComponents(it)
    }
    val sortedComponents = components.sortedEvents()
    return MealMapper.fromMealEntity(mealEntity, sortedComponents)
}
