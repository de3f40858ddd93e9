/*
 * Counts weekly target times on the primary dispatcher. dataSource is the default-choice use case,
 * so each component's choice is resolved by its finished-in-range test before the times are
 * summed.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.withContext
import physicalactivity.manager.ActivityLogRepository

class GetNumberOfGoalsInWeekUseCase(private val dispatchers: ServiceProvider, internal val logRepository: ActivityLogRepository, internal val dataSource: GetDefaultPhysicalActivityChoiceUseCase) {
    suspend operator fun invoke(startAtDate: LocalDate, start: LocalDateTime, end: LocalDateTime): Int = withContext(dispatchers.getPrimary()) { countGoalsInWeek(startAtDate, start, end) }
}
