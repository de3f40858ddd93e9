/*
 * Sync batch entry that edits an existing log by server id.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

/**
 * Only the date, duration, distance and energy can change here. The activity type, uuid and alias
 * are not part of an update.
 */
data class SyncUpdatePhysicalActivityLogRequest(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("date") val date: String,
    @field:SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @field:SerializedName("distance_in_meters") val distanceInMeters: Int?,
    @field:SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?,
) : SyncSinglePhysicalActivityLogRequest()
