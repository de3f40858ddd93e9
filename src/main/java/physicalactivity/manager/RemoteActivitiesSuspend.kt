/*
 * Awaits the remote service's RxJava 3 activity call inside a coroutine and maps each item of its
 * data to an activity with translated names.
 */
package physicalactivity.manager

import kotlinx.coroutines.rx3.await
import physicalactivity.PhysicalActivityWithTranslatedNames
import physicalactivity.mapper.toPhysicalActivity

internal class RemoteActivitiesSuspend(private val manager: PhysicalActivityManagerImpl) {
    suspend operator fun invoke(): List<PhysicalActivityWithTranslatedNames> {
        return manager.service.getPhysicalActivities().await()
            .data.map { it.toPhysicalActivity() }
    }
}
