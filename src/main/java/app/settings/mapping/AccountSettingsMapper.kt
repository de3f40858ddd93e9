package app.settings.mapping

import app.database.DateTimeUtils
import app.dates.parseLocalTime
import app.settings.AccountSettings
import app.settings.AccountSettingsWithUpdatedAt
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.preference.data.network.AccountSettingsResponse

/**
 * Null ids and times in the response stay null here. A container code that has no match becomes
 * LiquidContainerType.UNKNOWN rather than null, while unit ids are resolved only through
 * UnitOfMeasurement.fromCode. updatedAt stays null when the response has none.
 */
fun AccountSettingsResponse.AccountSettings.toAccountSettings(): AccountSettingsWithUpdatedAt =
    AccountSettingsWithUpdatedAt(
        AccountSettings(
            appNotificationsEnabled = appNotificationsEnabled,
            challengeNotificationsEnabled = challengeNotificationsEnabled,
            mealNotificationsEnabled = mealNotificationsEnabled,
            mealNotificationsOffsetInMinutes = mealNotificationsOffsetInMinutes,
            waterNotificationsEnabled = waterNotificationsEnabled,
            waterIntakeNotificationsFollowsMealPlan = waterIntakeNotificationsFollowsMealPlan,
            professionalMessageNotificationsEnabled = professionalMessageNotificationsEnabled,
            waterNotificationsStartTime = waterNotificationsStartTime?.let(::parseLocalTime),
            waterNotificationsEndTime = waterNotificationsEndTime?.let(::parseLocalTime),
            defaultWaterContainer = defaultWaterContainerId?.toInt()?.let { LiquidContainerType.byCode.getOrDefault(it, LiquidContainerType.UNKNOWN)},
            weightUnit = weightUnitId?.toInt()?.let { UnitOfMeasurement.fromCode(it) },
            lengthUnit = lengthUnitId?.toInt()?.let { UnitOfMeasurement.fromCode(it) },
            volumeUnit = volumeUnitId?.toInt()?.let { UnitOfMeasurement.fromCode(it) },
            energyUnit = energyUnitId?.toInt()?.let { UnitOfMeasurement.fromCode(it) },
            distanceUnit = distanceUnitId?.toInt()?.let { UnitOfMeasurement.fromCode(it) }
        ),
        updatedAt = updatedAt?.let { DateTimeUtils.toLocalDateTime(DateTimeUtils.parseOffsetDateTime(it)) }
    )
