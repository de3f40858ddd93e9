package app.waterintake

import app.preferences.PreferencesStore
import java.time.LocalTime

/**
 * Chains [ScheduleSource] for the given time range with [ScheduleDailyUseCase].
 */
class WaterIntakeScheduler(
    private val dataSource: PreferencesStore,
    private val scheduler: ScheduleDailyUseCase
) {
    /**
     * Builds a new ScheduleSource on each call and passes ignoreEnabled through unchanged.
     */
    fun observeSchedule(
        startTime: LocalTime,
        endTime: LocalTime,
        ignoreEnabled: Boolean
    ): Eh.k_2 =
        Eh.a_2(Eh.e_2(ScheduleSource(startTime, endTime, this, ignoreEnabled)), scheduler.schedule()).f(Uh.a_2.a)
}
