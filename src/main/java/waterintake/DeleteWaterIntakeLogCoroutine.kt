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

    // A deleted log with a null logId gets no delete job.
    waterIntakeLogDeleted.logId?.let { remoteId ->
      with(dependencies.workScheduler) {
        deleteWaterIntakeLog(remoteId.toLong())
      }
    }

    return waterIntakeLogDeleted
  }
}
