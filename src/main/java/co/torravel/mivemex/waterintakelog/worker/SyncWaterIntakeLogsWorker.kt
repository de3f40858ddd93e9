/*
 * Runs the injected water intake log stream as an RxJava WorkManager job and turns how that stream
 * ends into the worker's Result.
 */
package co.torravel.mivemex.waterintakelog.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errors.mapping.NetworkErrorMapper
import errors.mapping.PatientNotFoundMapper
import errors.reportErrors
import io.reactivex.rxjava3.core.Single
import waterintake.WaterIntakeLogObservable

/**
 * SyncWaterIntakeLogsWorker syncs local and remote logs.
 */
class SyncWaterIntakeLogsWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val syncWaterIntakeLogsUseCase: WaterIntakeLogObservable
) : RxWorker(appContext, workerParams) {

  override fun createWork(): Single<Result> {
    // Because of andThen, Result.success() is emitted only after observeLogs completes. An error
    // skips it and goes first to NetworkErrorMapper, then to PatientNotFoundMapper, before
    // reportErrors.
    return syncWaterIntakeLogsUseCase.observeLogs()
      .andThen(Single.just(Result.success()))
      .onErrorResumeNext(NetworkErrorMapper)
      .onErrorResumeNext(PatientNotFoundMapper)
      .reportErrors()
  }
}
