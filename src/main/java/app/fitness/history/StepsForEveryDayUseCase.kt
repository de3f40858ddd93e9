/*
 * Produces step counts per day. A single date runs a full fitness summary over that day's span and
 * keeps only its steps. A range fans this out concurrently through
 * CalculateStepsRangeContinuation.
 */
package app.fitness.history

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.lambdas.LocalDateUtils
import java.time.LocalDate
import kotlinx.coroutines.withContext

class StepsForEveryDayUseCase(
  private val dependencies: FitnessDependencies,
  dispatcher: ServiceProviderImpl
) {
  private val dispatcher: ServiceProvider = dispatcher

  suspend fun calculateStepsAtDate(date: LocalDate): Pair<LocalDate, Int> =
    when {
      // Dates that LocalDateUtils treats as future get zero steps without any query.
      LocalDateUtils.isFutureDate(date) -> Pair(date, 0)
      else -> {
        val startOfDay = date.atStartOfDay()
        val endOfDay = LocalDateUtils.endOfDay(date)
        Pair(date, withContext(dependencies.dispatchers.getPrimary()) {
          FitnessSummaryRangeCalculation(dependencies, startOfDay, endOfDay)()
        }.steps)
      }
    }

  /** The steps of every day from start to end, both included, by day. */
  suspend fun calculateStepsRange(start: LocalDate, end: LocalDate): Map<LocalDate, Int> =
    withContext(dispatcher.getPrimary()) {
      // Passes this withContext scope so the per-day async jobs run as its children and finish
      // before the map returns.
      CalculateStepsRangeContinuation(start, end, this@StepsForEveryDayUseCase)(this)
    }
}
