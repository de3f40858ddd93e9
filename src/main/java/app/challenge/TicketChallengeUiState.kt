/*
 * Holds what the ticket challenge screen shows: header fields and three button lists grouped as
 * basic, daily and bonus. Each button pairs a goal type with a ButtonState, which either carries
 * the action to run or disables the button, and with an IconState that gives the drawable and
 * theme colours. The iconRes and textRes values are computed once, at construction, from goalType.
 */
package app.challenge

import androidx.annotation.AttrRes
import app.tiers.Tier
import challenge.GoalType
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.UiText

data class TicketChallengeUiState(
    val title: UiText,
    val progress: Int,
    val challengeLandingPageUrl: String?,
    val goalTargetValue: Int,
    val currentLevel: Tier,
    val dateRangeFormatted: UiText,
    val description: UiText,
    val isEventFinish: Boolean,
    val basicButtons: List<TicketButtonUiState>,
    val dailyButtons: List<TicketButtonUiState>,
    val bonusButtons: List<TicketButtonUiState>
) {
    data class TicketButtonUiState(
        val displayText: UiText,
        val tickets: Int,
        val goalType: GoalType,
        val buttonState: ButtonState,
        val iconState: IconState
    ) {
        sealed interface ButtonState {
            /**
             * Only Interactable carries a TicketButtonAction, so a Disable button has no action to
             * invoke.
             */
            data class Interactable(val ticketButtonAction: TicketButtonAction) : ButtonState
            data object Disable : ButtonState
        }

        // Drawable for the goal type, or null when the goal type has none
        val iconRes: Int? = when (goalType) {
            GoalType.Referral -> R.drawable.chicken_referral
            GoalType.CompleteAppointment -> R.drawable.chicken_appointment
            GoalType.PrivaVex -> R.drawable.chicken_food_diary
            GoalType.Stars -> R.drawable.chicken_stars
            GoalType.WaterIntake -> R.drawable.chicken_water_intake
            GoalType.Checks -> R.drawable.chicken_checks
            else -> null
        }

        // Label for the goal type, or null when the goal type has none
        val textRes: Int? = when (goalType) {
            GoalType.Referral -> R.string.text_referral
            // PrivaVex, Stars and WaterIntake share the daily-goal label. CompleteAppointment has
            // an icon but no label here, so its textRes is null.
            GoalType.PrivaVex -> R.string.text_daily_goal
            GoalType.Stars -> R.string.text_daily_goal
            GoalType.WaterIntake -> R.string.text_daily_goal
            GoalType.Checks -> R.string.text_checks
            else -> null
        }

        sealed class IconState(
            open val icon: Int,
            @AttrRes open val backgroundColor: Int,
            @AttrRes open val tintColor: Int
        ) {
            data object Blocked :
                IconState(R.drawable.chicken_blocked, R.attr.ds_white_white, R.attr.ds_dark_blue_dark_80)

            /**
             * Available takes its drawable from the caller, while Blocked and Completed always use
             * fixed drawables.
             */
            data class Available(override val icon: Int) : IconState(
                icon, R.attr.ds_blueish_blueish, R.attr.ds_green_green_100
            )

            data object Completed :
                IconState(R.drawable.chicken_completed, R.attr.ds_dark_grey_dark, R.attr.ds_dark_blue_dark_40)
        }
    }
}
