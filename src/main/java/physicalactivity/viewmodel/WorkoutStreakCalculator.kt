/*
 * Makes one streak entry for each calendar day from startDate to endDate, both included, and
 * records whether that day has logs. The per-day log checks run at the same time on the primary
 * dispatcher. Each result is matched back to its date by its position in the list.
 */
package physicalactivity.viewmodel

import app.challenge.toWeekday
import app.lambdas.isFuture
import app.lambdas.isToday
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import ui.state.WorkoutStreakUiState
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class WorkoutStreakCalculator(
    private val viewModel: PhysicalActivitiesViewModel,
    private val startDate: LocalDate,
    private val endDate: LocalDate
) {
    suspend fun calculate(): List<WorkoutStreakUiState> = withContext(viewModel.fitnessDependencies.dispatchers.primary) {
        val daysBetween = ChronoUnit.DAYS.between(startDate, endDate)
        // The range 0..daysBetween includes both ends, so a Monday-to-Sunday week gives
        // daysBetween 6 and seven checks. If endDate is before startDate, the range is empty.
        val deferreds = (0..daysBetween).map { offset ->
            async {
                viewModel.hasLogsAtDateUseCase(startDate.plusDays(offset))
            }
        }
        val logsList = deferreds.awaitAll()
        return@withContext logsList.mapIndexed { index, hasLogs ->
            val date = startDate.plusDays(index.toLong())
            WorkoutStreakUiState(
                date = date,
                weekday = viewModel.weekdayFormatter.abbreviate(date.dayOfWeek.toWeekday()),
                isToday = date.isToday(),
                isFuture = date.isFuture(),
                hasLogs = hasLogs
            )
        }.toList()
    }
}
