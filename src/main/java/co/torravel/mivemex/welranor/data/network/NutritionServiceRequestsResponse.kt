/*
 * Reply of getNutritionServiceRequests: the nutrition_service_requests key holds a list of
 * WelraNorResponse.
 */
package co.torravel.mivemex.welranor.data.network

import com.google.gson.annotations.SerializedName

data class NutritionServiceRequestsResponse(
  @SerializedName("nutrition_service_requests")
  val nutritionServiceRequests: List<WelraNorResponse>,
)
