/*
 * Holds one weekday's progress: steps and active minutes against their goals, a reached flag, and
 * preformatted day and date texts.
 */
package app.challenge

import co.torravel.mivemex.common.ui.text.UiText
import java.time.DayOfWeek

data class DailyStarProgressUiState(
    val progressSteps: Int,
    val progressActiveMinutes: Int,
    val goalSteps: Int,
    val goalActiveMinutes: Int,
    val goalReached: Boolean,
    val dayOfWeek: DayOfWeek,
    val shortDayOfWeekFormatted: UiText,
    val dayOfWeekFormatted: UiText,
    val dateFormatted: UiText
)
