/*
 * Gson body for one expertise, mapping the JSON keys id, codename, name and category onto these
 * properties.
 */
package co.torravel.mivemex.expertise.data.network

import com.google.gson.annotations.SerializedName

data class ExpertiseResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("codename") val codename: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String
)
