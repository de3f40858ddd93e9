/*
 * Holds one language entry parsed by Gson, with the JSON key language_code mapped onto
 * languageCode.
 */
package co.torravel.mivemex.language.data.network

import com.google.gson.annotations.SerializedName

data class LanguageResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("codename") val codename: String,
    @SerializedName("language_code") val languageCode: String
)
