/*
 * Gson request body naming one consent type by its id.
 */
package co.torravel.mivemex.selsaro.data.network

import com.google.gson.annotations.SerializedName

data class SelsaRoRequest(
  @SerializedName("consent_type_id") val consentTypeId: Int
)
