package mealplan.data.manager

import Ci.b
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
    ).b()
    // Unlike the local fetches, this never returns null.
    val mealResponse = response.mealResponse
    return MealMapper.fromResponse(mealResponse)
}
