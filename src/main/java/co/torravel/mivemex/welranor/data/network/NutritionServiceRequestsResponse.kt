package co.torravel.mivemex.welranor.data.network

import wg.b_2

/**
 * Holds every request returned for the patient; the list may be empty.
 */
data class NutritionServiceRequestsResponse(
  @b_2("nutrition_service_requests")
  val nutritionServiceRequests: List<WelraNorResponse>,
)
