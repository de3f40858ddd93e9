/*
 * Sums the quantities of today's non-deleted water intake logs into millilitres. The query runs on
 * the io scheduler each time the Single is subscribed.
 */
package dashboard

import app.database.DateTimeUtils
import app.database2.MivemexDatabase
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalTime

/** Millilitres drunk today (the dashboard's water widget): the day's water intake logs that are not deleted. */
class GetWaterProgressUseCase(private val daoSession: MivemexDatabase) {

    operator fun invoke(): Single<Float> =
        Single.fromCallable {
            // Read inside the callable, so a Single kept across midnight counts the day it is
            // subscribed on.
            val today = LocalDate.now()
            // Both date bounds are inclusive; with no matching logs the sum is 0.
            daoSession.waterIntakeLogDao.queryBuilder()
                .where(WaterIntakeLogDao.Properties.IsDeleted.eq(false))
                .where(WaterIntakeLogDao.Properties.Date.ge(DateTimeUtils.toDate(today.atStartOfDay())))
                .where(WaterIntakeLogDao.Properties.Date.le(DateTimeUtils.toDate(today.atTime(LocalTime.MAX))))
                .list()
                .sumOf { it.quantityInMilliliters.toDouble() }
                .toFloat()
        }.subscribeOn(Schedulers.io())
}
