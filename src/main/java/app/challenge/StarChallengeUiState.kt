package app.challenge

import java.time.DayOfWeek

data class StarChallengeUiState(
    val starProgressMap: Map<DayOfWeek, DailyStarProgressUiState>,
    val selectedDayOfWeek: DayOfWeek
) {
    /**
     * Set once in init; as body properties they are left out of equals and hashCode, and copy
     * recomputes them.
     */
    val starredDayCount: Int
    val totalSteps: Int
    val totalActiveMinutes: Int

    init {
        // E.g. two of three days reached gives 2; an empty map gives zero for all three totals.
        val sum = starProgressMap.values.count { it.goalReached }

        starredDayCount = sum

        var sum2 = 0

        for (item in starProgressMap.values) {
            sum2 += item.progressSteps
        }

        totalSteps = sum2

        var sum3 = 0

        for (item in starProgressMap.values) {
            sum3 += item.progressActiveMinutes
        }

        totalActiveMinutes = sum3
    }
}
