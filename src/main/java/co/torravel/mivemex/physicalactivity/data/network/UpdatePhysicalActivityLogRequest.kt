package co.torravel.mivemex.physicalactivity.data.network

import json.JsonKey

/**
 * The body has no id, so it does not identify the log being changed.
 */
data class UpdatePhysicalActivityLogRequest(
    @field:JsonKey("date") val date: String,
    @field:JsonKey("duration_in_minutes") val durationInMinutes: Int,
    @field:JsonKey("distance_in_meters") val distanceInMeters: Int?,
    @field:JsonKey("energy_in_kilocalories") val energyInKiloCalories: Int?,
)
