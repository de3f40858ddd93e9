/*
 * Gson fills each field from the JSON key named in its annotation, so a renamed key leaves that
 * field unset.
 */
package co.torravel.mivemex.fendavel.data.network

import com.google.gson.annotations.SerializedName

data class FendaVelResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("codename") val codename: String,
    @SerializedName("name") val name: String,
    @SerializedName("expertise_categories") val expertiseCategories: List<String>
)
