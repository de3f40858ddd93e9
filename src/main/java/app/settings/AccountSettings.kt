/*
 * A user's account preferences for notifications, water reminders and units of measure. Every
 * field is nullable, so any setting can be absent on its own.
 */
package app.settings

import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.time.LocalTime

/**
 * Data-class equality compares all fifteen fields, so two instances match only when every setting,
 * including each null, is equal.
 */
data class AccountSettings(
    val appNotificationsEnabled: Boolean?,
    val challengeNotificationsEnabled: Boolean?,
    val mealNotificationsEnabled: Boolean?,
    val mealNotificationsOffsetInMinutes: Int?,
    val waterNotificationsEnabled: Boolean?,
    val waterIntakeNotificationsFollowsMealPlan: Boolean?,
    val professionalMessageNotificationsEnabled: Boolean?,
    val waterNotificationsStartTime: LocalTime?,
    val waterNotificationsEndTime: LocalTime?,
    val defaultWaterContainer: LiquidContainerType?,
    val weightUnit: UnitOfMeasurement?,
    val lengthUnit: UnitOfMeasurement?,
    val volumeUnit: UnitOfMeasurement?,
    val energyUnit: UnitOfMeasurement?,
    val distanceUnit: UnitOfMeasurement?
)
