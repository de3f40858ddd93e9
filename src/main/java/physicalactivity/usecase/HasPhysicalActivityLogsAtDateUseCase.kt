/*
 * Reports, on the primary dispatcher, whether any log falls on the given date, from its start of
 * day to LocalDateUtils.endOfDay.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import java.time.LocalDate
import kotlinx.coroutines.withContext
import physicalactivity.manager.ActivityLogRepository

class HasPhysicalActivityLogsAtDateUseCase (private val dispatchers: ServiceProvider, internal val logRepository: ActivityLogRepository) {
    suspend operator fun invoke(date: LocalDate): Boolean = withContext(dispatchers.getPrimary()) { hasLogsAtDate(date) }
}
