/*
 * Request body for creating one physical activity log inside a sync batch. @field:SerializedName
 * puts each snake_case JSON key on the backing field, which is what Gson reads.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

/**
 * The caller supplies uuid, since a new log has no server id yet. Gson leaves null optional fields
 * out unless serializeNulls is enabled.
 */
data class SyncCreatePhysicalActivityLogRequest(
    @field:SerializedName("date") val date: String,
    @field:SerializedName("physical_activity_id") val physicalActivityId: String,
    @field:SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @field:SerializedName("is_automatic_log") val isAutomaticLog: Boolean,
    @field:SerializedName("distance_in_meters") val distanceInMeters: Int?,
    @field:SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?,
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("external_physical_activity_log") val externalPhysicalActivityLog: ExternalPhysicalActivityLogRequest?,
    @field:SerializedName("alias") val alias: String?,
) : SyncSinglePhysicalActivityLogRequest()
