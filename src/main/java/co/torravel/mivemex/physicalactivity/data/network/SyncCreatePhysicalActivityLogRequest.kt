package co.torravel.mivemex.physicalactivity.data.network

import json.JsonKey

/**
 * Identified by uuid rather than id, unlike update and delete. Nullable distance, energy, external
 * log and alias may be left unset.
 */
data class SyncCreatePhysicalActivityLogRequest(
    @field:JsonKey("date") val date: String,
    @field:JsonKey("physical_activity_id") val physicalActivityId: String,
    @field:JsonKey("duration_in_minutes") val durationInMinutes: Int,
    @field:JsonKey("is_automatic_log") val isAutomaticLog: Boolean,
    @field:JsonKey("distance_in_meters") val distanceInMeters: Int?,
    @field:JsonKey("energy_in_kilocalories") val energyInKiloCalories: Int?,
    @field:JsonKey("uuid") val uuid: String,
    @field:JsonKey("external_physical_activity_log") val externalPhysicalActivityLog: ExternalPhysicalActivityLogRequest?,
    @field:JsonKey("alias") val alias: String?,
) : SyncSinglePhysicalActivityLogRequest()
