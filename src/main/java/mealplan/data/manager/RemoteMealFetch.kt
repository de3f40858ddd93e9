/*
 * Fetches one meal from the server by plan, version and meal id and maps the response to a Meal;
 * Rx errors propagate.
 */
package mealplan.data.manager

import kotlinx.coroutines.rx3.await
import meal.mapper.MealMapper
import meal2.Meal

suspend fun MealPlanManagerImpl.remoteMeal(
    planId: Long,
    mealPlanVersionId: Long,
    mealId: Long
): Meal {
    val response = mealService.getMeal(
        planId,
        mealPlanVersionId,
        mealId
    ).await()
    val mealResponse = response.mealResponse
    return MealMapper.fromResponse(mealResponse)
}
