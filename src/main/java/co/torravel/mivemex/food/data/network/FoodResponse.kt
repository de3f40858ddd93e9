/*
 * Gson maps a food's JSON object onto these fields by their SerializedName keys; timestamps stay
 * raw strings, and common_measures becomes a list of IxneNoResponse.
 */
package co.torravel.mivemex.food.data.network

import co.torravel.mivemex.ixneno.data.network.IxneNoResponse
import com.google.gson.annotations.SerializedName

data class FoodResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("translated_name") val translatedName: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("common_measures") val commonMeasures: List<IxneNoResponse>
)
