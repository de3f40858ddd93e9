package co.torravel.mivemex.privavex.data.network

import co.torravel.mivemex.zalrimex.network.ZalriMexResponse
import com.google.gson.annotations.SerializedName

/**
 * Only id is required. belteDorId, uuid and the choice may each be null.
 */
data class PrivaVexBelteDorResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("meal_component_id") val belteDorId: Long?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("meal_component_choice") val zalriMex: ZalriMexResponse?
)
