/*
 * Gson shape of the draft reply: an optional meal plan plus meta, whose unsaved-history flag is
 * re-exposed at top level.
 */
package co.torravel.mivemex.mealplans.network

import co.torravel.mivemex.mealplan.network.MealPlanResponse
import com.google.gson.annotations.SerializedName

data class SingleMealPlanResponse(
    @SerializedName("meal_plan") val mealPlan: MealPlanResponse?,
    @SerializedName("meta") val meta: Meta
) {

    data class Meta(
        @SerializedName("has_unsaved_history") val hasUnsavedHistory: Boolean
    )

    val hasUnsavedHistory: Boolean
        get() = meta.hasUnsavedHistory
}
