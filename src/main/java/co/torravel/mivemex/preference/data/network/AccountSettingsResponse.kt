/*
 * Gson model of the account settings payload, which arrives wrapped in a top-level "data" object;
 * the outer class only unwraps it.
 */
package co.torravel.mivemex.preference.data.network

import com.google.gson.annotations.SerializedName

data class AccountSettingsResponse(@field:SerializedName("data") val data: AccountSettings) {

    /**
     * Every field is nullable because Gson fills absent keys with null without honoring Kotlin
     * nullability. Times and updated_at stay raw strings here, and unit and container values are
     * kept as the integer ids the server sends.
     */
    data class AccountSettings(
        @field:SerializedName("app_notifications_enabled") val appNotificationsEnabled: Boolean?,
        @field:SerializedName("challenge_notifications_enabled") val challengeNotificationsEnabled: Boolean?,
        @field:SerializedName("meal_notifications_enabled") val mealNotificationsEnabled: Boolean?,
        @field:SerializedName("meal_notifications_offset_in_minutes") val mealNotificationsOffsetInMinutes: Int?,
        @field:SerializedName("water_notifications_enabled") val waterNotificationsEnabled: Boolean?,
        @field:SerializedName("water_intake_notifications_follows_meal_plan") val waterIntakeNotificationsFollowsMealPlan: Boolean?,
        @field:SerializedName("professional_message_notifications_enabled") val professionalMessageNotificationsEnabled: Boolean?,
        @field:SerializedName("water_notifications_start_time") val waterNotificationsStartTime: String?,
        @field:SerializedName("water_notifications_end_time") val waterNotificationsEndTime: String?,
        @field:SerializedName("default_water_container_id") val defaultWaterContainerId: Int?,
        @field:SerializedName("weight_unit_id") val weightUnitId: Int?,
        @field:SerializedName("length_unit_id") val lengthUnitId: Int?,
        @field:SerializedName("volume_unit_id") val volumeUnitId: Int?,
        @field:SerializedName("energy_unit_id") val energyUnitId: Int?,
        @field:SerializedName("distance_unit_id") val distanceUnitId: Int?,
        @field:SerializedName("updated_at") val updatedAt: String?
    )
}
