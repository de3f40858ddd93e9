package app.waterintake

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.Callable

/**
 * Stores the reminder time range, as epoch millis of today read back by [TimeRangeUseCase], and
 * whether the reminders follow the meal plan.
 */
class ScheduleSource(
    private val startTime: LocalTime,
    private val endTime: LocalTime,
    private val owner: WaterIntakeScheduler,
    private val followsMealPlan: Boolean
) : Callable<Unit> {

    override fun call() {
        val today = LocalDate.now()
        val zone = ZoneId.systemDefault()
        val editor = owner.dataSource.edit()
        editor.putLong(TimeRangeUseCase.START_PREF, startTime.atDate(today).atZone(zone).toInstant().toEpochMilli())
        editor.putLong(TimeRangeUseCase.END_PREF, endTime.atDate(today).atZone(zone).toInstant().toEpochMilli())
        editor.putBoolean("notification_preference_water_intake_notification_time_range_meal_plan", followsMealPlan)
        editor.commit()
    }
}
