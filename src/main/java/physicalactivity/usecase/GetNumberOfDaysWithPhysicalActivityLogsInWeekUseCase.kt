/*
 * Switches to the primary dispatcher and returns how many separate days between start and end have
 * at least one log.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import java.time.LocalDateTime
import kotlinx.coroutines.withContext
import physicalactivity.manager.ActivityLogRepository

class GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase (private val dispatchers: ServiceProvider, internal val logRepository: ActivityLogRepository) {
    suspend operator fun invoke(start: LocalDateTime, end: LocalDateTime): Int = withContext(dispatchers.getPrimary()) { getNumberOfDaysWithLogs(start, end) }
}
