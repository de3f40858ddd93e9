/*
 * Gson model for a sign-up error body that carries a single "error" string.
 */
package co.torravel.mivemex.patientonboarding.data.network

import com.google.gson.annotations.SerializedName

data class PatientSignUpUnprocessableEntityResponse(@SerializedName("error") val error: String)
