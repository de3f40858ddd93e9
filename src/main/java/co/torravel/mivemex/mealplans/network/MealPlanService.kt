/*
 * Retrofit declaration of the patient meal plan endpoints, each returning an RxJava Single of a
 * parsed JSON body; all paths hang off one patient-scoped base, whose {patient} segment is filled
 * from the patientId argument.
 */
package co.torravel.mivemex.mealplans.network

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface MealPlanService {

    /**
     * Shares the search path with searchByDateRange; the server tells the two apart only by which
     * query parameters are sent.
     */
    @GET(PUBLIC_API_PATIENT_MEAL_PLANS_SEARCH)
    @Headers("Accept: application/json")
    fun searchByMealPlanVersions(
        @Path("patient") patientId: Long,
        @Query(value = "meal_plan_version_ids", encoded = false) mealPlanVersionIds: String,
        @Query("remove_meal_nutrition_information") removeMealNutritionInformation: Boolean
    ): Single<MealPlansResponse>

    @GET(PUBLIC_API_PATIENT_MEAL_PLANS_SEARCH)
    @Headers("Accept: application/json")
    fun searchByDateRange(
        @Path("patient") patientId: Long,
        @Query("interval_start") intervalStart: String?,
        @Query("interval_end") intervalEnd: String,
        @Query("remove_meal_nutrition_information") removeMealNutritionInformation: Boolean
    ): Single<MealPlansResponse>

    @GET(PUBLIC_API_PATIENT_MEAL_PLANS_LATEST_UPDATED_AT)
    @Headers("Accept: application/json")
    fun getMealPlansLatestUpdateAt(@Path("patient") patientId: Long): Single<LatestUpdatedAtResponse>

    @GET(PUBLIC_API_PATIENT_MEAL_PLAN_DRAFT)
    @Headers("Accept: application/json")
    fun getDraftMealPlan(
        @Path("patient") patientId: Long,
        @Query("remove_meal_nutrition_information") removeMealNutritionInformation: Boolean
    ): Single<SingleMealPlanResponse>

    companion object {
        private const val PUBLIC_API_PATIENT_MEAL_PLANS = "/v2/patients/{patient}/meal_plans"
        private const val PUBLIC_API_PATIENT_MEAL_PLANS_SEARCH = "$PUBLIC_API_PATIENT_MEAL_PLANS/search"
        private const val PUBLIC_API_PATIENT_MEAL_PLANS_LATEST_UPDATED_AT = "$PUBLIC_API_PATIENT_MEAL_PLANS/latest_updated_at"
        private const val PUBLIC_API_PATIENT_MEAL_PLAN_DRAFT = "$PUBLIC_API_PATIENT_MEAL_PLANS/draft"
    }
}
