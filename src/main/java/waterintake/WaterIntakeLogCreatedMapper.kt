/*
 * Continues a successful save: for a log dated today or earlier it first runs the daily scheduler,
 * then enqueues an upload of the created log by record id, and finally emits the created log.
 */
package waterintake

import app.database.DateTimeUtils
import app.waterintake3.WaterIntakeLogEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WaterIntakeLogCreatedMapper(
  private val waterIntakeLog: WaterIntakeLogEntity,
  private val repository: WaterIntakeLogRepository
) : Function<WaterIntakeLogEntity, Single<WaterIntakeLogEntity>> {

  override fun apply(waterIntakeLogCreated: WaterIntakeLogEntity): Single<WaterIntakeLogEntity> {
    val canSchedule = DateTimeUtils.isTodayOrPast(DateTimeUtils.parseDate(waterIntakeLog.date))
    // The upload is enqueued but not awaited, so its outcome never fails this chain.
    val syncWaterIntakeLogRemote = Completable.fromCallable {
      repository.workScheduler.uploadWaterIntakeLog(waterIntakeLogCreated.recordId.toLong()).enqueue()
    }
    return if (canSchedule) {
      // If the scheduler fails, the upload is skipped and the error flows on to the repository's
      // error mapper.
      repository.scheduler.execute().andThen(syncWaterIntakeLogRemote)
    } else {
      syncWaterIntakeLogRemote
    }.andThen(Single.just(waterIntakeLogCreated))
  }
}
