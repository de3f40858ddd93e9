/*
 * Gson model of a JSON object with string "code" and "error" fields.
 */
package co.torravel.mivemex.nutriumcare.signup.data.network

import com.google.gson.annotations.SerializedName

data class ValidateEmailUnprocessableEntityResponse(
    @field:SerializedName("code") val code: String,
    @field:SerializedName("error") val error: String
)
