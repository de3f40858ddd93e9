/*
 * Gson model of one consent, identified by its type id.
 */
package co.torravel.mivemex.selsaro.data.network

import com.google.gson.annotations.SerializedName

data class SelsaRoResponse(
  @SerializedName("consent_type_id") val consentTypeId: Int
)
