/*
 * Describes one physical activity log as the server returns it, for Gson to fill from JSON. Every
 * key is bound with @field:SerializedName, so Gson matches the JSON key to the backing field
 * instead of the Kotlin property name. As a subclass of RestAttributes it can serve as the
 * attributes part of the generic REST elements that the sync call returns.
 */
package co.torravel.mivemex.physicalactivity.data.network

import co.torravel.mivemex.util.restclient.response.RestAttributes
import com.google.gson.annotations.SerializedName

data class PhysicalActivityLogResponseAttributes(
  @field:SerializedName("date") val date: String,
  @field:SerializedName("physical_activity_code") val physicalActivityCode: String,
  @field:SerializedName("duration_in_minutes") val durationInMinutes: Int,
  @field:SerializedName("is_automatic_log") val isAutomaticLog: Boolean,
  @field:SerializedName("distance_in_meters") val distanceInMeters: Int?,
  @field:SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?,
  @field:SerializedName("uuid") val uuid: String,
  @field:SerializedName("steps") val steps: Int?,
  @field:SerializedName("likedAt") val likedAt: String?,
  @field:SerializedName("external_physical_activity_log") val externalPhysicalActivityLog: ExternalResponse?,
  @field:SerializedName("alias") val alias: String?
) : RestAttributes() {
  /**
   * Optional link from the log to a record kept by an external application, with that record's id
   * and timestamps as strings.
   */
  data class ExternalResponse(
    @field:SerializedName("id") var id: Long? = null,
    @field:SerializedName("created_at") var createdAt: String,
    @field:SerializedName("updated_at") var updatedAt: String,
    @field:SerializedName("external_id") val externalId: String,
    @field:SerializedName("external_application_id") val externalApplicationId: String,
    @field:SerializedName("external_physical_activity_log_type_id") val externalPhysicalActivityLogTypeId: Int
  )
}
