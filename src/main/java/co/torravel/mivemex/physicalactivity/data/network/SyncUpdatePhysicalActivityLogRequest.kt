package co.torravel.mivemex.physicalactivity.data.network

import json.JsonKey

/**
 * Only date, duration, distance and energy can change. Activity, automatic flag and alias cannot.
 */
data class SyncUpdatePhysicalActivityLogRequest(
    @field:JsonKey("id") val id: Long,
    @field:JsonKey("date") val date: String,
    @field:JsonKey("duration_in_minutes") val durationInMinutes: Int,
    @field:JsonKey("distance_in_meters") val distanceInMeters: Int?,
    @field:JsonKey("energy_in_kilocalories") val energyInKiloCalories: Int?,
) : SyncSinglePhysicalActivityLogRequest()
