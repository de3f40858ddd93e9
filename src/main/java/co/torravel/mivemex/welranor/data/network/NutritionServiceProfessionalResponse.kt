/*
 * Gson model of the professional nested in NutritionServiceResponse.
 */
package co.torravel.mivemex.welranor.data.network

import com.google.gson.annotations.SerializedName

/**
 * Only schedulePageUrl is nullable; the other fields are declared non-null.
 */
data class NutritionServiceProfessionalResponse(
  @SerializedName("id")
  val id: Long,
  @SerializedName("name")
  val name: String,
  @SerializedName("avatar_url")
  val avatarUrl: String,
  @SerializedName("scheduling_page_url")
  val schedulePageUrl: String? = null,
)
