/*
 * Switches to the primary dispatcher before loading and sorting the range's logs. The extension
 * function reads logRepository, which is why that field is internal rather than private.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import java.time.LocalDateTime
import kotlinx.coroutines.withContext
import physicalactivity.PhysicalActivityLog
import physicalactivity.manager.ActivityLogRepository

class GetAllPhysicalActivityLogsInWeekIntervalUseCase (private val dispatchers: ServiceProvider, internal val logRepository: ActivityLogRepository) {
    suspend operator fun invoke(startOfWeek: LocalDateTime, endOfWeek : LocalDateTime) : List<PhysicalActivityLog> = withContext(dispatchers.getPrimary()) { getAllPhysicalActivityLogsInWeekInterval(startOfWeek, endOfWeek) }
}
