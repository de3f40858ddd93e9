package waterintake

import app.database.DateTimeUtils
import app.waterintake3.WaterIntakeLogEntity
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await

internal class DeleteWaterIntakeLogCoroutine(
  private val dependencies: WaterIntakeLogDependencies,
  private val waterIntakeLog: WaterIntakeLogEntity
) {

  suspend operator fun invoke(): WaterIntakeLogEntity {
    // await throws if the delete fails, so no scheduling or remote job follows.
    val waterIntakeLogDeleted = dependencies.api.deleteWaterIntakeLog(waterIntakeLog)
      .subscribeOn(Schedulers.io())
      .await()

    val canSchedule = DateTimeUtils.isTodayOrPast(DateTimeUtils.parseDate(waterIntakeLog.date))
    // Only logs dated today or earlier rerun the daily schedule.
    if (canSchedule) {
      dependencies.scheduler.execute().await()
    }

    // A deleted log with a null logId gets no delete job; the job finds the log by its local id.
    waterIntakeLogDeleted.logId?.let {
      with(dependencies.workScheduler) {
        deleteWaterIntakeLog(waterIntakeLogDeleted.recordId.toLong()).enqueue()
      }
    }

    return waterIntakeLogDeleted
  }
}
