/*
 * Returns the newest updatedAt across the draft plan's versions, or null when there is no draft or
 * no version.
 */
package mealplan.data.manager

class LatestLocalUpdateLoader(private val manager: MealPlanManagerImpl) {

    suspend fun getLatestLocalMealPlanUpdated() =
        manager.mealPlanDao.getDraft()?.mealPlanVersions?.maxOfOrNull {
            it.mealPlanVersion.updatedAt
        }
}
