/*
 * Sums timesAWeek over each component's default choice for the goal the repository returns for
 * startAtDate. A missing goal yields 0, and a null choice adds 0. For example, components
 * resolving to 3 and 2 give 5.
 */
package physicalactivity.usecase

import java.time.LocalDate
import java.time.LocalDateTime

internal suspend fun GetNumberOfGoalsInWeekUseCase.countGoalsInWeek(
    startAtDate: LocalDate,
    start: LocalDateTime,
    end: LocalDateTime
): Int {
    val goal = logRepository.getGoal(startAtDate)

    val logsThisWeek = goal?.physicalActivityComponents ?: return 0

    var numberOfTimesPerWeek = 0
        for (l in logsThisWeek) {
            val chosenChoice = dataSource.invoke(l, start, end)

            val times = chosenChoice?.timesAWeek ?: 0
            numberOfTimesPerWeek += times
        }

    return numberOfTimesPerWeek
}
