/*
 * Holds the food_diaries list that the diary sync call returns, as PrivaVexResponse entries.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

data class FoodDiariesResponse(@SerializedName("food_diaries") var foodDiaries: List<PrivaVexResponse>)
