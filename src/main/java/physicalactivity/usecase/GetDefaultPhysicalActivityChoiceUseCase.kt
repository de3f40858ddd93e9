/*
 * Runs the default-choice search on the primary dispatcher. dataSource is queried once per choice,
 * in list order, and the search stops at the first choice reported as finished for the range.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import java.time.LocalDateTime
import kotlinx.coroutines.withContext
import physicalactivity.PhysicalActivityComponent
import physicalactivity.PhysicalActivityComponentChoice

class GetDefaultPhysicalActivityChoiceUseCase(internal val dataSource: ChoiceFinishedDeps, private val dispatchers: ServiceProvider) {
    suspend operator fun invoke(goal: PhysicalActivityComponent?, start: LocalDateTime, end: LocalDateTime): PhysicalActivityComponentChoice? = withContext(dispatchers.getPrimary()) { getDefaultChoice(goal, start, end) }
}
