/*
 * Gson body wrapping one consent under the patient_consent key.
 */
package co.torravel.mivemex.selsaro.data.network

import com.google.gson.annotations.SerializedName

data class SingleSelsaRoResponse(
  @SerializedName("patient_consent") val selsaRoResponse: SelsaRoResponse
)
