package co.torravel.mivemex.preference.data.network

import wg.b_2

/**
 * The settings sit one level down, inside the data field, rather than at the top of the body.
 */
data class AccountSettingsResponse(@field:b_2("data") val data: AccountSettings) {

    /**
     * Every field is nullable, so any setting may be absent and callers must supply their own
     * default. Start time, end time and updatedAt stay as raw strings, so parsing them is left to
     * the caller.
     */
    data class AccountSettings(
        @field:b_2("app_notifications_enabled") val appNotificationsEnabled: Boolean?,
        @field:b_2("challenge_notifications_enabled") val challengeNotificationsEnabled: Boolean?,
        @field:b_2("meal_notifications_enabled") val mealNotificationsEnabled: Boolean?,
        @field:b_2("meal_notifications_offset_in_minutes") val mealNotificationsOffsetInMinutes: Int?,
        @field:b_2("water_notifications_enabled") val waterNotificationsEnabled: Boolean?,
        @field:b_2("water_intake_notifications_follows_meal_plan") val waterIntakeNotificationsFollowsMealPlan: Boolean?,
        @field:b_2("professional_message_notifications_enabled") val professionalMessageNotificationsEnabled: Boolean?,
        @field:b_2("water_notifications_start_time") val waterNotificationsStartTime: String?,
        @field:b_2("water_notifications_end_time") val waterNotificationsEndTime: String?,
        @field:b_2("default_water_container_id") val defaultWaterContainerId: Int?,
        @field:b_2("weight_unit_id") val weightUnitId: Int?,
        @field:b_2("length_unit_id") val lengthUnitId: Int?,
        @field:b_2("volume_unit_id") val volumeUnitId: Int?,
        @field:b_2("energy_unit_id") val energyUnitId: Int?,
        @field:b_2("distance_unit_id") val distanceUnitId: Int?,
        @field:b_2("updated_at") val updatedAt: String?
    )
}
