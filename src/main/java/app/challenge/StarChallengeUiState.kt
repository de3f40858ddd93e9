/*
 * Per-weekday star progress, plus totals derived from it: the number of starred days, summed steps
 * and summed active minutes.
 */
package app.challenge

import java.time.DayOfWeek

data class StarChallengeUiState(
    val starProgressMap: Map<DayOfWeek, DailyStarProgressUiState>,
    val selectedDayOfWeek: DayOfWeek
) {
    val starredDayCount: Int
    val totalSteps: Int
    val totalActiveMinutes: Int

    /**
     * Runs on every construction, including copy(), so the totals always match the map. An empty
     * map gives zeros, and two days with 3000 and 5000 steps give totalSteps 8000.
     */
    init {
        val sum = starProgressMap.values.count { it.goalReached }

        starredDayCount = sum

        var stepsSum = 0

        for (item in starProgressMap.values) {
            stepsSum += item.progressSteps
        }

        totalSteps = stepsSum

        var activeMinutesSum = 0

        for (item in starProgressMap.values) {
            activeMinutesSum += item.progressActiveMinutes
        }

        totalActiveMinutes = activeMinutesSum
    }
}
