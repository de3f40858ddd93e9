/*
 * Create call reply: the nutrition_service_request key wraps one WelraNorResponse.
 */
package co.torravel.mivemex.welranor.data.network

import com.google.gson.annotations.SerializedName

data class CreateWelraNorResponse(
  @SerializedName("nutrition_service_request")
  val nutrition_service_request: WelraNorResponse,
)
