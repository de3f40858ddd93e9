/*
 * Rx Function3 that turns a container type, the amount already counted and the goal into reminder
 * times strictly between a fixed start and end. The remaining volume is split into container-sized
 * portions. The window is shared evenly among those portions, and the interval is never shorter
 * than MIN_TIME_BETWEEN minutes.
 */
package app.waterintake

import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.WaterIntake
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max

private const val MIN_TIME_BETWEEN = 120L

internal class ScheduleTimesCombiner(
    private val startTime: LocalTime,
    private val endTime: LocalTime,
    private val dependencies: CalculateScheduleIntervalDependencies
) : io.reactivex.rxjava3.functions.Function3<LiquidContainerType, Float, WaterIntake, List<LocalTime>> {
    override fun apply(
        liquidContainer: LiquidContainerType,
        dailyQuantity: Float,
        currentGoal: WaterIntake
    ): List<LocalTime> {
        val daySchedule = arrayListOf<LocalTime>()

        // If this is zero or negative, the goal is met and the schedule stays empty.
        val liters = currentGoal.volumeMilliliters - dailyQuantity
        val minutesOfDay = ChronoUnit.MINUTES.between(startTime, endTime)

        if (liters > 0 && minutesOfDay >= MIN_TIME_BETWEEN) {
            // Example: a 600-minute window with 1000 left and a 250 container gives 600/(4+1)=120.
            // Reminders fall at start+120, 240, 360 and 480; start+600 equals the end and is
            // excluded.
            val minutesData = ceil(minutesOfDay /
                ((liters / liquidContainer.volumeMl) + 1))
                .toLong()

            val timeInterval = max(minutesData, MIN_TIME_BETWEEN)

            // 1440 divided by the interval bounds the loop. The isAfter check ends it if
            // plusMinutes wraps past midnight.
            val maxIntervals = TimeUnit.DAYS.toMinutes(1) / timeInterval
            var time = startTime.plusMinutes(timeInterval)
            // Stops at the end time or once the schedule holds more than maxIntervals entries
            while (time.isBefore(endTime) && time.isAfter(startTime) &&
                daySchedule.size <= maxIntervals
            ) {
                daySchedule.add(time)
                time = time.plusMinutes(timeInterval)
            }
        }
        return daySchedule.toList()
    }
}
