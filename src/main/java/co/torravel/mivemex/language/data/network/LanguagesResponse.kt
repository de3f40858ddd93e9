/*
 * Wraps the languages array of the response so Gson can parse it.
 */
package co.torravel.mivemex.language.data.network

import com.google.gson.annotations.SerializedName

data class LanguagesResponse(
    @SerializedName("languages") val languagesResponse: List<LanguageResponse>
)
