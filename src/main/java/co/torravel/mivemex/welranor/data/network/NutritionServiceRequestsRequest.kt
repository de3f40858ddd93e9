/*
 * Body that Gson serializes for createNutritionServiceRequests, under the SerializedName keys.
 */
package co.torravel.mivemex.welranor.data.network

import com.google.gson.annotations.SerializedName

/**
 * datetime goes out under the key date, and only observations is optional, defaulting to null.
 */
data class NutritionServiceRequestsRequest(
  @SerializedName("workplace_id")
  val workplaceId: Long,
  @SerializedName("date")
  val datetime: String,
  @SerializedName("language_id")
  val languageId: Int,
  @SerializedName("observations")
  val observations: String? = null,
  @SerializedName("time_zone")
  val timeZone: String,
  @SerializedName("professional_id")
  val professionalId: Long,
  @SerializedName("specialty_id")
  val specialtyId: Int,
)
