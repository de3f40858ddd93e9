/*
 * Gson request body, serialized as a JSON object with one "email" field.
 */
package co.torravel.mivemex.nutriumcare.signup.data.network

import com.google.gson.annotations.SerializedName

data class ValidateEmailRequest(@field:SerializedName("email") val email: String)
