/*
 * Fetches the goals for a goal id from the remote service and rebuilds them as a
 * PhysicalActivityGoal tree. Each goal holds its components, and each component holds its choices.
 * These are copied field by field from the response attributes.
 */
package physicalactivity.manager

import app.database.DateTimeUtils
import kotlinx.coroutines.rx3.await
import physicalactivity.PhysicalActivityComponent
import physicalactivity.PhysicalActivityComponentChoice
import physicalactivity.PhysicalActivityGoal

internal class RemoteGoalsSuspend(
    private val manager: PhysicalActivityManagerImpl,
    private val goalId: Long
) {
    suspend operator fun invoke(): List<PhysicalActivityGoal> {
        return manager.service.getPhysicalActivityGoals(goalId).await()
            .data.map {
                PhysicalActivityGoal(
                    it.id,
                    it.attributes.startDate?.let { DateTimeUtils.parseOffsetDateTime(it).toLocalDate() },
                    it.attributes.endDate?.let { DateTimeUtils.parseOffsetDateTime(it).toLocalDate() },
                    it.attributes.components.map {
                        PhysicalActivityComponent(
                            it.id,
                            it.attributes.choices.map {
                                PhysicalActivityComponentChoice(
                                    it.id,
                                    it.attributes.duration,
                                    it.attributes.timesAWeek,
                                    it.attributes.categoryCode,
                                    it.attributes.choice,
                                    it.attributes.code
                                )
                            }
                        )
                    },
                    DateTimeUtils.toLocalDateTime2(DateTimeUtils.parseOffsetDateTime(it.attributes.createdAt)),
                    DateTimeUtils.toLocalDateTime2(DateTimeUtils.parseOffsetDateTime(it.attributes.updatedAt))
                )
            }
    }
}
