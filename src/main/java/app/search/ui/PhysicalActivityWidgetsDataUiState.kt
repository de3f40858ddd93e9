/*
 * Summary figures for the physical activity widgets: steps, energy, workout streaks and weekly
 * counts.
 */
package app.search.ui

import ui.state.WorkoutStreakUiState

data class PhysicalActivityWidgetsDataUiState(
    val steps: Int,
    val energy: Double,
    val workoutStreaks: List<WorkoutStreakUiState>,
    val daysWithPhysicalActivities: Int,
    val numberOfGoalsThisWeeks: Int
)
