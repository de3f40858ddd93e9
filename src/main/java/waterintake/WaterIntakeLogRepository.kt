/*
 * Saves a log remotely on the io scheduler; a success continues through
 * WaterIntakeLogCreatedMapper, and any error from the save or that follow-up goes to
 * WaterIntakeLogErrorMapper, which uses isNetworkError to choose between emitting the input log
 * and failing.
 */
package waterintake

import app.scheduling.SyncScheduler
import app.waterintake.ScheduleDailyUseCase
import app.waterintake3.WaterIntakeLogEntity
import co.torravel.mivemex.util.restclient.RetrofitException
import waterintake.WaterIntakeLogSyncer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.schedulers.Schedulers

class WaterIntakeLogRepository(
  private val api: WaterIntakeLogSyncer,
  val scheduler: ScheduleDailyUseCase,
  val workScheduler: SyncScheduler
) {

  /**
   * For example, a CompositeException that holds one RetrofitException flagged as a network error
   * makes this emit the input log instead of an error.
   */
  fun saveWaterIntakeLog(waterIntakeLog: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> {
    return api.saveWaterIntakeLog(waterIntakeLog)
      .subscribeOn(Schedulers.io())
      .flatMap(WaterIntakeLogCreatedMapper(waterIntakeLog, this))
      .onErrorResumeNext(WaterIntakeLogErrorMapper(waterIntakeLog, this))
  }

  // A composite error counts as a network error if any of its parts does.
  fun isNetworkError(e: Throwable): Boolean = when (e) {
    is RetrofitException -> e.isNetworkError
    is CompositeException -> e.exceptions.any { isNetworkError(it) }
    else -> false
  }
}
