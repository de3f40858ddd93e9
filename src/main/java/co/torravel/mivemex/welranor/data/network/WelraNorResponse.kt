package co.torravel.mivemex.welranor.data.network

import wg.b_2

/**
 * date and createdAt stay raw strings; statusId is a numeric status id.
 */
data class WelraNorResponse(
  @b_2("id")
  val id: Long,
  @b_2("nutrition_service_request_status_id")
  val statusId: Int,
  @b_2("date")
  val date: String,
  @b_2("nutrition_service")
  val nutritionService: NutritionServiceResponse,
  @b_2("created_at")
  val createdAt: String,
)
