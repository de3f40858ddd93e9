/*
 * Gson model for the available-countries reply: a list of countries, each read from its id, code
 * and name JSON keys.
 */
package co.torravel.mivemex.sydafen.data.network

import com.google.gson.annotations.SerializedName

data class ProfessionalAvailableCountriesResponse(
    @SerializedName("countries")
    val countries: List<Country>
) {
    data class Country(
        @SerializedName("id")
        val id: Int,
        @SerializedName("code")
        val code: String,
        @SerializedName("name")
        val name: String
    )
}
