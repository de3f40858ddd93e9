package co.torravel.mivemex.preference.data.network

import json.SerialKey

/**
 * Request body for syncing account settings. Each wire name comes from its SerialKey string, so
 * renaming a property keeps the payload unchanged, but editing a key string changes it. Every
 * field is nullable, and the times are plain strings.
 */
data class SyncAccountSettingsRequest(
    @SerialKey("app_notifications_enabled") val appNotificationsEnabled: Boolean?,
    @SerialKey("challenge_notifications_enabled") val challengeNotificationsEnabled: Boolean?,
    @SerialKey("meal_notifications_enabled") val mealNotificationsEnabled: Boolean?,
    @SerialKey("meal_notifications_offset_in_minutes") val mealNotificationsOffsetInMinutes: Int?,
    @SerialKey("water_notifications_enabled") val waterNotificationsEnabled: Boolean?,
    @SerialKey("water_intake_notifications_follows_meal_plan") val waterIntakeNotificationsFollowsMealPlan: Boolean?,
    @SerialKey("professional_message_notifications_enabled") val professionalMessageNotificationsEnabled: Boolean?,
    @SerialKey("water_notifications_start_time") val waterNotificationsStartTime: String?,
    @SerialKey("water_notifications_end_time") val waterNotificationsEndTime: String?,
    @SerialKey("default_water_container_id") val defaultWaterContainerId: Int?,
    @SerialKey("weight_unit_id") val weightUnitId: Int?,
    @SerialKey("length_unit_id") val lengthUnitId: Int?,
    @SerialKey("volume_unit_id") val volumeUnitId: Int?,
    @SerialKey("energy_unit_id") val energyUnitId: Int?,
    @SerialKey("distance_unit_id") val distanceUnitId: Int?,
)
