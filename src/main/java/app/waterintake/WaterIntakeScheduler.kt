package app.waterintake

import app.preferences.PreferencesStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalTime

/**
 * Chains [ScheduleSource] for the given time range with [ScheduleDailyUseCase].
 */
class WaterIntakeScheduler(
    val dataSource: PreferencesStore,
    private val scheduler: ScheduleDailyUseCase
) {
    /**
     * Builds a new ScheduleSource on each call and passes followsMealPlan through unchanged.
     */
    fun observeSchedule(
        startTime: LocalTime,
        endTime: LocalTime,
        followsMealPlan: Boolean
    ): Completable =
        Completable.fromCallable(ScheduleSource(startTime, endTime, this, followsMealPlan)).andThen(scheduler.execute()).observeOn(Schedulers.single())
}
