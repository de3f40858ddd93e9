/*
 * Gson model of an error body listing errors, each a code and an optional retry_at kept as
 * unparsed text.
 */
package co.torravel.mivemex.preference.data.network

import com.google.gson.annotations.SerializedName

data class ResendConfirmationInstructionsUnprocessableEntityResponse(@field:SerializedName("errors") val errors: List<Error>) {
    data class Error(@field:SerializedName("code") val code: String, @field:SerializedName("retry_at") val retryAt: String?)
}
