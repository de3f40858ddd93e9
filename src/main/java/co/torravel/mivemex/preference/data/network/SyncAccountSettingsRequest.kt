package co.torravel.mivemex.preference.data.network

import com.google.gson.annotations.SerializedName

/**
 * Request body for syncing account settings. Each wire name comes from its SerializedName string, so
 * renaming a property keeps the payload unchanged, but editing a key string changes it. Every
 * field is nullable, and the times are plain strings.
 */
data class SyncAccountSettingsRequest(
    @SerializedName("app_notifications_enabled") val appNotificationsEnabled: Boolean?,
    @SerializedName("challenge_notifications_enabled") val challengeNotificationsEnabled: Boolean?,
    @SerializedName("meal_notifications_enabled") val mealNotificationsEnabled: Boolean?,
    @SerializedName("meal_notifications_offset_in_minutes") val mealNotificationsOffsetInMinutes: Int?,
    @SerializedName("water_notifications_enabled") val waterNotificationsEnabled: Boolean?,
    @SerializedName("water_intake_notifications_follows_meal_plan") val waterIntakeNotificationsFollowsMealPlan: Boolean?,
    @SerializedName("professional_message_notifications_enabled") val professionalMessageNotificationsEnabled: Boolean?,
    @SerializedName("water_notifications_start_time") val waterNotificationsStartTime: String?,
    @SerializedName("water_notifications_end_time") val waterNotificationsEndTime: String?,
    @SerializedName("default_water_container_id") val defaultWaterContainerId: Int?,
    @SerializedName("weight_unit_id") val weightUnitId: Int?,
    @SerializedName("length_unit_id") val lengthUnitId: Int?,
    @SerializedName("volume_unit_id") val volumeUnitId: Int?,
    @SerializedName("energy_unit_id") val energyUnitId: Int?,
    @SerializedName("distance_unit_id") val distanceUnitId: Int?,
)
