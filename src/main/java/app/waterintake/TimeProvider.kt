package app.waterintake

import co.torravel.mivemex.enums.WaterIntake
import co.torravel.mivemex.waterintakegoal.WaterIntakeGoal
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao
import dao.callables.QueryCallable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalTime
import app.database.DateTimeUtils

/**
 * The times of today's water intake reminders between two times of day. [ScheduleTimesCombiner]
 * spaces them by the default container, what was drunk today and the active goal; with no active
 * goal there is nothing to remind of, so no times.
 */
class TimeProvider(private val dependencies: CalculateScheduleIntervalDependencies) {

    fun getAvailableTimes(startTime: LocalTime, endTime: LocalTime): Single<List<LocalTime>> {
        val today = LocalDate.now()
        return Maybe.fromCallable(QueryCallable(2, dependencies.logRepository, today))
            .mapOptional { java.util.Optional.ofNullable((it as WaterIntakeGoal).waterIntake) }
            .flatMapSingle { goal: WaterIntake ->
                Single.zip(
                    dependencies.preferencesRepository.createSource(),
                    Single.fromCallable { drunkOn(today) },
                    Single.just(goal),
                    ScheduleTimesCombiner(startTime, endTime, dependencies)
                )
            }
            .defaultIfEmpty(emptyList())
            .subscribeOn(Schedulers.io())
    }

    /** Millilitres of the day's logs that are not deleted. */
    private fun drunkOn(day: LocalDate): Float {
        val dao = dependencies.logRepository.daoSession.waterIntakeLogDao
        return dao.queryBuilder()
            .where(WaterIntakeLogDao.Properties.IsDeleted.eq(false))
            .where(WaterIntakeLogDao.Properties.Date.ge(DateTimeUtils.toDate(day.atStartOfDay())))
            .where(WaterIntakeLogDao.Properties.Date.le(DateTimeUtils.toDate(day.atTime(LocalTime.MAX))))
            .list()
            .sumOf { it.quantityInMilliliters.toDouble() }
            .toFloat()
    }
}
