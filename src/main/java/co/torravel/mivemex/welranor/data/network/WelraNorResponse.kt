/*
 * One nutrition service request, as both the create and list calls return it.
 */
package co.torravel.mivemex.welranor.data.network

import com.google.gson.annotations.SerializedName

/**
 * date and createdAt are kept as unparsed strings.
 */
data class WelraNorResponse(
  @SerializedName("id")
  val id: Long,
  @SerializedName("nutrition_service_request_status_id")
  val statusId: Int,
  @SerializedName("date")
  val date: String,
  @SerializedName("nutrition_service")
  val nutritionService: NutritionServiceResponse,
  @SerializedName("created_at")
  val createdAt: String,
)
