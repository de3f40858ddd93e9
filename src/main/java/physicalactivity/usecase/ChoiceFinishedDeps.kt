/*
 * Reports whether any activity log stored between start and end has the same physical activity
 * code as the given choice. The repository query runs on the service provider's primary context,
 * and the result is a simple any-match.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import java.time.LocalDateTime
import kotlinx.coroutines.withContext
import physicalactivity.PhysicalActivityComponentChoice
import physicalactivity.manager.ActivityLogRepository

class ChoiceFinishedDeps(val preferences: ServiceProvider, val repository: ActivityLogRepository) {
    suspend operator fun invoke(start: LocalDateTime, end: LocalDateTime, activity: PhysicalActivityComponentChoice): Boolean =
        withContext(preferences.primary) {
            val logs = repository.getPhysicalActivityLogsInRange(start, end)
            logs.any { it.physicalActivityCode == activity.physicalActivityCode }
        }
}
