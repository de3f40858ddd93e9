/*
 * Looks up the physical activity goal for a given day and converts the stored goal, its components
 * and their choices into the domain PhysicalActivityGoal. LocalDateUtils turns the day into start
 * and end bounds, which are narrowed back to dates and passed to the goal source. When the source
 * finds nothing, the result is null. Otherwise the nested structure is rebuilt level by level,
 * keeping the order of components and of choices.
 */
package physicalactivity.manager

import app.lambdas.LocalDateUtils
import java.time.LocalDate
import physicalactivity.PhysicalActivityComponent
import physicalactivity.PhysicalActivityComponentChoice
import physicalactivity.PhysicalActivityGoal

class FindGoalAtDateCoroutine(
    private val date: LocalDate,
    private val manager: PhysicalActivityManagerImpl
) {
    suspend operator fun invoke(): PhysicalActivityGoal? {
        val startOfDayInZone = LocalDateUtils.rangeStart(date)
        // The end bound is derived from the computed start of day rather than from date, so both
        // bounds come from the same LocalDateUtils range.
        val endOfDayInZone = LocalDateUtils.rangeEnd(startOfDayInZone)
        // Both bounds are cut to dates with toLocalDate before the query, so any time part from
        // LocalDateUtils is dropped.
        return manager.goalSource.getBetween(startOfDayInZone.toLocalDate(), endOfDayInZone.toLocalDate())
            ?.let {
                PhysicalActivityGoal(
                    id = it.physicalActivityGoal.id,
                    startDate = it.physicalActivityGoal.startDate,
                    endDate = it.physicalActivityGoal.endDate,
                    physicalActivityComponents = it.components.map {
                        // Each nested map shadows it, so here it is a component row, and one level
                        // deeper it is a choice row.
                        PhysicalActivityComponent(
                            id = it.physicalActivityComponent.id,
                            physicalActivityComponentChoices = it.choices.map {
                                // physicalActivityCode comes from the activity joined to the
                                // choice row, not from the choice itself.
                                PhysicalActivityComponentChoice(
                                    id = it.physicalActivityComponentChoice.id,
                                    durationInSeconds = it.physicalActivityComponentChoice.durationInSeconds,
                                    timesAWeek = it.physicalActivityComponentChoice.timesAWeek,
                                    categoryCode = it.physicalActivityComponentChoice.categoryCode,
                                    choice = it.physicalActivityComponentChoice.choice,
                                    physicalActivityCode = it.physicalActivity.code,
                                )
                            }
                        )
                    },
                    createdAt = it.physicalActivityGoal.createdAt,
                    updatedAt = it.physicalActivityGoal.updatedAt
                )
            }
    }
}
