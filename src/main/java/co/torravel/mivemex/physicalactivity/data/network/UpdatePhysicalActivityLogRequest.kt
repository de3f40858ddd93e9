/*
 * Standalone update request body, outside the sync batch, with the same editable fields as the
 * sync update.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

/**
 * It has no id field, so the target log has to be identified outside this body.
 */
data class UpdatePhysicalActivityLogRequest(
    @field:SerializedName("date") val date: String,
    @field:SerializedName("duration_in_minutes") val durationInMinutes: Int,
    @field:SerializedName("distance_in_meters") val distanceInMeters: Int?,
    @field:SerializedName("energy_in_kilocalories") val energyInKiloCalories: Int?,
)
