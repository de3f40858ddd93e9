/*
 * Computes step counts for each date from start.toDaysUntil(end), starting one async lookup per
 * day in the given scope and collecting the date/steps pairs into a map.
 */
package app.fitness.history

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

internal class CalculateStepsRangeContinuation(
  private val start: LocalDate,
  private val end: LocalDate,
  private val useCase: StepsForEveryDayUseCase) {
  suspend operator fun invoke(scope: CoroutineScope): Map<LocalDate, Int> {
    val days = start.toDaysUntil(end)
    // All lookups start before any is awaited, and awaitAll throws if any single day fails.
    return days.map { scope.async { useCase.calculateStepsAtDate(it) } }.awaitAll().associate { it }
  }
}
