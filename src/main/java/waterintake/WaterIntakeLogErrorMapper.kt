/*
 * Recovers a failed save: a network error becomes a success that emits the log passed in, not a
 * saved copy, while any other error is logged and passed on unchanged.
 */
package waterintake

import app.waterintake3.WaterIntakeLogEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import logging.AppLogger

class WaterIntakeLogErrorMapper(
  private val waterIntakeLog: WaterIntakeLogEntity,
  private val repository: WaterIntakeLogRepository
) : Function<Throwable, Single<WaterIntakeLogEntity>> {

  override fun apply(throwable: Throwable): Single<WaterIntakeLogEntity> {
    return if (repository.isNetworkError(throwable)) {
      Single.just(waterIntakeLog)
    } else {
      AppLogger.instance.logError(throwable)
      Single.error(throwable)
    }
  }
}
