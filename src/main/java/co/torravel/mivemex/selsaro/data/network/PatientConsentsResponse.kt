/*
 * Gson body listing consents under the patient_consents key.
 */
package co.torravel.mivemex.selsaro.data.network

import com.google.gson.annotations.SerializedName

data class PatientConsentsResponse(
  @SerializedName("patient_consents") val patientConsentsResponse: List<SelsaRoResponse>
)
