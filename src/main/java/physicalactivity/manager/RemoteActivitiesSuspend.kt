package physicalactivity.manager

import kotlinx.coroutines.rx2.await
import physicalactivity.PhysicalActivity
import physicalactivity.mapper.toPhysicalActivity

internal class RemoteActivitiesSuspend(private val manager: PhysicalActivityManagerImpl) {
    suspend operator fun invoke(): List<PhysicalActivity> {
        // Suspends until the request emits; if the Rx source fails, its error is thrown here.
        return manager.service.getPhysicalActivities().await()
            .data.map { it.toPhysicalActivity() }
    }
}
