package app.settings.mapping

import F2.B_2
import app.dates.parseLocalTime
import app.settings.AccountSettings
import app.settings.AccountSettingsWithUpdatedAt
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.preference.data.network.AccountSettingsResponse

/**
 * Null ids and times in the response stay null here. A container code that has no match becomes
 * LiquidContainerType.UNKNOWN rather than null, while unit ids are resolved only through
 * UnitOfMeasurement.fromId. updatedAt stays null when the response has none.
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
            waterNotificationsStartTime = waterNotificationsStartTime?.parseLocalTime(),
            waterNotificationsEndTime = waterNotificationsEndTime?.parseLocalTime(),
            defaultWaterContainer = defaultWaterContainerId?.toInt()?.let { LiquidContainerType.byCode.getOrDefault(it, LiquidContainerType.UNKNOWN)},
            weightUnitsOfMeasurement = weightUnitId?.toInt()?.let { UnitOfMeasurement.fromId(it) },
            heightUnitOfMeasurement = lengthUnitId?.toInt()?.let { UnitOfMeasurement.fromId(it) },
            volumeUnitOfMeasurement = volumeUnitId?.toInt()?.let { UnitOfMeasurement.fromId(it) },
            energyUnitOfMeasurement = energyUnitId?.toInt()?.let { UnitOfMeasurement.fromId(it) },
            distanceUnitsOfMeasurement = distanceUnitId?.toInt()?.let { UnitOfMeasurement.fromId(it) }
        ),
        updatedAt = updatedAt?.let { B_2.u(B_2.o(it)) }
    )
