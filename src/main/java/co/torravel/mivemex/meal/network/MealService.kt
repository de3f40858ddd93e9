/*
 * Declares the Retrofit call that fetches a single meal of one meal plan version for a patient.
 */
package co.torravel.mivemex.meal.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface MealService {

    /**
     * The three Path arguments fill the braces in the path constant by name, so each name must
     * match its placeholder exactly.
     */
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_MEAL_PLAN_VERSION_MEAL)
    fun getMeal(
        @Path("patient") patient: Long,
        @Path("meal_plan_version_id") mealPlanVersionId: Long,
        @Path("meal_id") mealId: Long
    ): Single<SingleMealResponse>

    companion object {
        const val PUBLIC_API_MEAL_PLAN_VERSION_MEAL = "/v2/patients/{patient}/meal_plan_versions/{meal_plan_version_id}/meals/{meal_id}"
    }
}
