/*
 * Holds one diary meal that Gson reads from the JSON key food_diary_meal.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

data class SinglePrivaVexMealResponse(
    @SerializedName("food_diary_meal")
    val privaVexMeal: PrivaVexMealResponse
)
