/*
 * Returns isMealPlanNotificationsEnabled(); mealPlanManager must be a MealPlanManagerImpl or the
 * cast throws.
 */
package app.consent4

import mealplan.data.manager.MealPlanManagerImpl

internal suspend fun GalbeTorViewModel.loadMealPlanNotificationsEnabled() =
    (mealPlanManager as MealPlanManagerImpl).isMealPlanNotificationsEnabled()
