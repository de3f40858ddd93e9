/*
 * Groups per-meal notification start times into draft or history schedules; both variants hold the
 * same list of meal ID and initial date-time pairs.
 */
package meal.schedule

import java.time.LocalDateTime

sealed class MealSchedule(
    open val mealSchedules: List<MealNotificationScheduleConfig>
) {
    data class MealNotificationScheduleConfig(
        val mealId: Long,
        val scheduleInitialDateTime: LocalDateTime
    )

    data class Draft(
        override val mealSchedules: List<MealNotificationScheduleConfig>
    ) : MealSchedule(mealSchedules)

    data class History(
        override val mealSchedules: List<MealNotificationScheduleConfig>
    ) : MealSchedule(mealSchedules)
}
