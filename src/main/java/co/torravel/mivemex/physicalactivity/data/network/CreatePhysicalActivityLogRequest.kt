/*
 * Request body for creating a physical activity log, serialized by Gson with each property under
 * its snake_case JSON key. Distance, energy, the external log and alias are nullable; by Gson's
 * default, null fields are left out of the JSON.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

/**
 * externalPhysicalActivityLog nests an ExternalPhysicalActivityLogRequest object inside this body.
 */
data class CreatePhysicalActivityLogRequest(
  @SerializedName("date")
  val date: String,
  @SerializedName("physical_activity_id")
  val physicalActivityId: String,
  @SerializedName("duration_in_minutes")
  val durationInMinutes: Int,
  @SerializedName("is_automatic_log")
  val isAutomaticLog: Boolean,
  @SerializedName("distance_in_meters")
  val distanceInMeters: Int?,
  @SerializedName("energy_in_kilocalories")
  val energyInKiloCalories: Int?,
  @SerializedName("uuid")
  val uuid: String,
  @SerializedName("external_physical_activity_log")
  val externalPhysicalActivityLog: ExternalPhysicalActivityLogRequest?,
  @SerializedName("alias")
  val alias: String?
)
