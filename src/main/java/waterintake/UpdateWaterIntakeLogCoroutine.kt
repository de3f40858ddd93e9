package waterintake

import app.database.DateTimeUtils
import app.waterintake3.WaterIntakeLogEntity
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await

internal class UpdateWaterIntakeLogCoroutine(
  private val dependencies: WaterIntakeLogDependencies,
  private val waterIntakeLog: WaterIntakeLogEntity
) {

  suspend operator fun invoke(): WaterIntakeLogEntity {
    // await throws if the update fails, skipping scheduling and sync jobs.
    val waterIntakeLogUpdated = dependencies.api.updateWaterIntakeLog(waterIntakeLog)
      .subscribeOn(Schedulers.io())
      .await()

    // Future-dated logs skip the daily schedule.
    val canSchedule = DateTimeUtils.isTodayOrPast(DateTimeUtils.parseDate(waterIntakeLog.date))
    if (canSchedule) {
      dependencies.scheduler.execute().await()
    }

    // Logs already known remotely get an update job, the others are uploaded.
    if (waterIntakeLogUpdated.logId != null) {
      dependencies.workScheduler.updateWaterIntakeLog(waterIntakeLogUpdated.recordId.toLong()).enqueue()
    } else {
      // The upload is enqueued but not awaited, so this returns before it finishes.
      dependencies.workScheduler.uploadWaterIntakeLog(waterIntakeLogUpdated.recordId.toLong()).enqueue()
    }

    return waterIntakeLogUpdated
  }
}
