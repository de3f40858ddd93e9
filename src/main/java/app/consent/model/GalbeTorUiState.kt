/*
 * Holds one immutable snapshot of a settings screen: a starting flag, an optional error, display
 * summary strings, and each preference as a typed PreferenceState value. Every property has a
 * default, so GalbeTorUiState() gives a usable initial state and copy() can change one setting
 * while keeping the rest. Notification wrappers default to disabled except water intake, which
 * defaults to NOTIFICATION_ENABLED; the five unit fields and the interval range stay null until
 * given a value.
 */
package app.consent.model

import app.lordarex.ConsentTypeInfo
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import java.time.LocalTime
import ui.event.UiEvent

/**
 * The String? summaries are kept apart from the typed preferences they describe; nothing in this
 * class derives one from the other.
 */
data class GalbeTorUiState(
    val starting: Boolean = true,
    val error: UiEvent<Throwable>? = null,
    val availablePatientConsents: Boolean = false,
    val liquidContainerTypeSummary: String? = null,
    val waterIntakeNotificationsRangeSummary: String? = null,
    val mealPlanNotificationsTimeSummary: String? = null,
    val showChallengeNotifications: Boolean = false,
    val showMessageNotifications: Boolean = false,
    val notifications: PreferenceState.GlobalNotifications = PreferenceState.GlobalNotifications(enabled = false),
    val waterIntakeNotificationsStatus: PreferenceState.WaterIntakeNotifications = PreferenceState.WaterIntakeNotifications(WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED),
    val mealPlanNotifications: PreferenceState.MealPlanNotifications = PreferenceState.MealPlanNotifications(enabled = false),
    val challengeNotifications: PreferenceState.ChallengesNotifications = PreferenceState.ChallengesNotifications(enabled = false),
    val messageNotifications: PreferenceState.MessagesNotifications = PreferenceState.MessagesNotifications(enabled = false),
    val weightUnitOfMeasurement: PreferenceState.WeightUnitOfMeasurement? = null,
    val lengthUnitOfMeasurement: PreferenceState.LengthUnitOfMeasurement? = null,
    val distanceUnitOfMeasurement: PreferenceState.DistanceUnitOfMeasurement? = null,
    val energyUnitOfMeasurement: PreferenceState.EnergyUnitOfMeasurement? = null,
    val volumeUnitOfMeasurement: PreferenceState.VolumeUnitOfMeasurement? = null,
    val sollaLin: PreferenceState.DefaultSollaLin = PreferenceState.DefaultSollaLin(ConsentTypeInfo.AT_MEAL_TIME),
    val liquidContainerType: PreferenceState.DefaultLiquidContainerType = PreferenceState.DefaultLiquidContainerType(LiquidContainerType.GLASS),
    val waterIntakeNotificationRangePreference: PreferenceState.WaterIntakeNotificationsIntervalRange? = null
) {

    // Each subtype wraps one setting, so a single PreferenceState parameter can carry any one
    // preference and a when expression can branch on its type.
    sealed interface PreferenceState {
        data class GlobalNotifications(val enabled: Boolean) : PreferenceState
        /**
         * LocalTime has no date part, so this range holds times of day only, with followMealPlan
         * carried in the same value.
         */
        data class WaterIntakeNotificationsIntervalRange(
            val startTime: LocalTime,
            val endTime: LocalTime,
            val followMealPlan: Boolean
        ) : PreferenceState

        /**
         * Holds a WaterIntakeNotificationsStatus rather than the Boolean that the other
         * notification wrappers use.
         */
        data class WaterIntakeNotifications(val waterIntakeNotificationsStatus: WaterIntakeNotificationsStatus) : PreferenceState
        data class MealPlanNotifications(val enabled: Boolean) : PreferenceState
        data class ChallengesNotifications(val enabled: Boolean) : PreferenceState
        data class MessagesNotifications(val enabled: Boolean) : PreferenceState
        /**
         * The five unit wrappers share UnitOfMeasurement; data class equality also compares the
         * class, so WeightUnitOfMeasurement(u) never equals LengthUnitOfMeasurement(u) for the
         * same u.
         */
        data class WeightUnitOfMeasurement(val unitOfMeasurement: UnitOfMeasurement) : PreferenceState
        data class LengthUnitOfMeasurement(val unitOfMeasurement: UnitOfMeasurement) : PreferenceState
        data class DistanceUnitOfMeasurement(val unitOfMeasurement: UnitOfMeasurement) : PreferenceState
        data class EnergyUnitOfMeasurement(val unitOfMeasurement: UnitOfMeasurement) : PreferenceState
        data class VolumeUnitOfMeasurement(val unitOfMeasurement: UnitOfMeasurement) : PreferenceState
        data class DefaultSollaLin(val sollaLin: ConsentTypeInfo) : PreferenceState
        data class DefaultLiquidContainerType(val liquidContainerType: LiquidContainerType) : PreferenceState
    }
}
