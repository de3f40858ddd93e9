package app.waterintake

import kotlinx.coroutines.rx3.await
import java.time.LocalTime
import java.time.temporal.ChronoUnit

class CalculateScheduleIntervalInvokeContinuation(
    private val useCase: WaterIntakeTimeRanges
) {

    suspend fun invoke(): Pair<LocalTime, LocalTime> {
        // Uses the meal plan range when enabled, falling back to the user preferences
        val isWaterIntakeNotificationEnabled = useCase.clock.createFeedbackFlow().await()
        val startTime = if (!isWaterIntakeNotificationEnabled) {
            useCase.getNotificationTimeRange()
        } else {
            useCase.getAvailableTimeRange()
                ?: useCase.getNotificationTimeRange()
        }
        // Starts no earlier than today's latest water intake log, capped at the end time
        val userSetStartTime = useCase.getLatestLogTime()?.let {
            // E.g. with a range of 08:00–20:00 and a last log at 21:10, max gives 21:10 and min
            // caps it to 20:00.
            val wakeUpInterval = maxOf(it, startTime.first)
            Pair(
                minOf(wakeUpInterval, startTime.second),
                startTime.second
            )
        } ?: startTime
        // Seconds and nanos are dropped from both ends, so the range is in whole minutes.
        return Pair(
            userSetStartTime.first.truncatedTo(ChronoUnit.MINUTES),
            userSetStartTime.second.truncatedTo(ChronoUnit.MINUTES)
        )
    }
}
