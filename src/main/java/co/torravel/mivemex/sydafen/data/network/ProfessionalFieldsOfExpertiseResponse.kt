/*
 * Gson model for the fields-of-expertise reply: a list of entries read from id, codename, name and
 * category JSON keys.
 */
package co.torravel.mivemex.sydafen.data.network

import com.google.gson.annotations.SerializedName

data class ProfessionalFieldsOfExpertiseResponse(
    @SerializedName("fields_of_expertise")
    val fieldsOfExpertise: List<FieldOfExpertise>
) {
    /**
     * category is the only field typed as nullable.
     */
    data class FieldOfExpertise(
        @SerializedName("id")
        val id: Int,
        @SerializedName("codename")
        val codename: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("category")
        val category: String?
    )
}
