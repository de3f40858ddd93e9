/*
 * Gson-mapped server response for one food diary. Its id and timestamps go to BaseRestResponse,
 * and date, meal plan version, uuid and meals come from snake_case JSON keys.
 */
package co.torravel.mivemex.privavex.network

import com.google.gson.annotations.SerializedName

import co.torravel.mivemex.privavex.data.network.PrivaVexMealResponse
import co.torravel.mivemex.util.restclient.response.BaseRestResponse

/**
 * Date, version and uuid may be null. Only the meal list is declared non-null.
 */
class PrivaVexResponse(
    id: Long,
    createdAt: String,
    updatedAt: String,
    @SerializedName("date") val date: String?,
    @SerializedName("meal_plan_version_id") val mealPlanVersionId: Long?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("food_diary_meals") val privaVexMeals: List<PrivaVexMealResponse>
) : BaseRestResponse(id, createdAt, updatedAt)
