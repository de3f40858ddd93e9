/*
 * One streak day: its date, weekday label and status flags.
 */
package ui.state

import java.time.LocalDate

data class WorkoutStreakUiState(
    val date: LocalDate,
    val weekday: String,
    val isToday: Boolean,
    val isFuture: Boolean,
    val hasLogs: Boolean
)
