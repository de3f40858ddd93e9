/*
 * Carries the meal_type_id and date string read from a meal-like push payload.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

data class PrivaVexMealLikePushNotificationPayload(@SerializedName("meal_type_id") val mealTypeId: Int, @SerializedName("date") val date: String)
