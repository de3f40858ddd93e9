/*
 * Builds the weekly activity widget state from four queries that run at the same time in one
 * coroutine scope: the week's fitness summary, the per-day workout streak, the number of days with
 * logs and the number of goals. awaitAll waits for all four results. If any query fails,
 * coroutineScope cancels the others and the error is thrown out of build.
 */
package physicalactivity.viewmodel

import app.dates.LocalDateWeek
import app.fitness2.FitnessSummary
import app.lambdas.atEndOfDay
import app.lambdas.isFuture
import app.fitness.history.FitnessSummaryRangeCalculation
import app.search.ui.PhysicalActivityWidgetsDataUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ui.state.WorkoutStreakUiState
import java.time.LocalDate

class FitnessUiStateBuilder(
    private val week: LocalDateWeek,
    private val viewModel: PhysicalActivitiesViewModel
) {
    suspend fun build(): PhysicalActivityWidgetsDataUiState = coroutineScope {
        val today = LocalDate.now()
        val weekStart = week.start.atStartOfDay()
        val weekEnd = week.end.atEndOfDay()
        val weekEndDate = weekEnd.toLocalDate()
        // Goals are not counted past today
        val goalsDate = if (weekEndDate.isFuture()) today else weekEndDate
        // The results keep this list's order, and the casts below rely on it: 0 is the summary, 1
        // the streak, 2 the days with logs and 3 the goals.
        val jobs = listOf(
            async { FitnessSummaryRangeCalculation(viewModel.fitnessDependencies, weekStart, weekEnd)() },
            async { WorkoutStreakCalculator(viewModel, weekStart.toLocalDate(), weekEnd.toLocalDate()).calculate() },
            async { viewModel.getNumberOfDaysWithLogsUseCase(weekStart, weekEnd) },
            async { viewModel.getNumberOfGoalsInWeekUseCase(goalsDate, weekStart, weekEnd) })
        val results = jobs.awaitAll()
        return@coroutineScope PhysicalActivityWidgetsDataUiState(
            (results[0] as FitnessSummary).steps,
            (results[0] as FitnessSummary).energy,
            (results[1] as List<WorkoutStreakUiState>),
            (results[2] as Int),
            (results[3] as Int)
        )
    }
}
