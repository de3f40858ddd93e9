/*
 * Chains work off patient changes: each id the change stream emits is deleted remotely, and only
 * after that stream completes does the daily scheduler run, then a WaterIntakeTask.
 */
package waterintake

import android.content.Context
import app.patient2.PatientDataSource
import privavex.mapping.WaterIntakeTask
import app.waterintake.ScheduleDailyUseCase
import waterintake.WaterIntakeLogSyncer
import io.reactivex.rxjava3.core.Completable

class WaterIntakeLogObservable(
  @JvmField val context: Context,
  val api: WaterIntakeLogSyncer,
  private val flowSource: PatientDataSource,
  private val scheduler: ScheduleDailyUseCase
) {

  fun observeLogs(): Completable {
    return flowSource.observePatientChanges()
      .flatMapCompletable(LogIdToDeleteMapper(this))
      .andThen(scheduler.execute())
      .andThen(Completable.fromCallable(WaterIntakeTask(this, 5)))
  }
}
