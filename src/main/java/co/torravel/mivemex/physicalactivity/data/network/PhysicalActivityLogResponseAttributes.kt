package co.torravel.mivemex.physicalactivity.data.network

import co.torravel.mivemex.util.restclient.response.RestAttributes
import wg.b_2

/**
 * Durations, distances and energy are whole minutes, meters and kilocalories. Distance, energy,
 * steps, likedAt, the external log and alias may be null, and dates stay as strings.
 */
data class PhysicalActivityLogResponseAttributes(
  @field:b_2("date") val date: String,
  @field:b_2("physical_activity_code") val physicalActivityCode: String,
  @field:b_2("duration_in_minutes") val durationInMinutes: Int,
  @field:b_2("is_automatic_log") val isAutomaticLog: Boolean,
  @field:b_2("distance_in_meters") val distanceInMeters: Int?,
  @field:b_2("energy_in_kilocalories") val energyInKiloCalories: Int?,
  @field:b_2("uuid") val uuid: String,
  @field:b_2("steps") val steps: Int?,
  @field:b_2("likedAt") val likedAt: String?,
  @field:b_2("external_physical_activity_log") val externalPhysicalActivityLog: ExternalResponse?,
  @field:b_2("alias") val alias: String?
) : RestAttributes() {
  /**
   * Only id has a default of null. The timestamps are mutable, while the external identifiers are
   * not.
   */
  data class ExternalResponse(
    @field:b_2("id") var id: Long? = null,
    @field:b_2("created_at") var createdAt: String,
    @field:b_2("updated_at") var updatedAt: String,
    @field:b_2("external_id") val externalId: String,
    @field:b_2("external_application_id") val externalApplicationId: String,
    @field:b_2("external_physical_activity_log_type_id") val externalPhysicalActivityLogTypeId: Int
  )
}
