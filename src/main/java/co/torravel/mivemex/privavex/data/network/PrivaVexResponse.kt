package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

/**
 * Plain class. date, mealPlanVersionId and uuid may be null, but privaVexMeals is not.
 */
class PrivaVexResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("date") val date: String?,
    @SerializedName("meal_plan_version_id") val mealPlanVersionId: Long?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("food_diary_meals") val privaVexMeals: List<PrivaVexMealResponse>
)
