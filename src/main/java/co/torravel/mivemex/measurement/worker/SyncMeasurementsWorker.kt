package co.torravel.mivemex.measurement.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import errors.mapping.PatientNotFoundMapper
import io.reactivex.rxjava3.core.Single
import usecase.SyncMeasurementsUseCase

class SyncMeasurementsWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  val syncMeasurementsUseCase: SyncMeasurementsUseCase
) : RxWorker(appContext, workerParams) {

  /**
   * Once a mapper returns a Result, later mappers never see the error; only errors a mapper passes
   * on reach the next.
   */
  override fun createWork(): Single<Result> =
    syncMeasurementsUseCase()
      .andThen(Single.just(Result.success()))
      .onErrorResumeNext(NetworkErrorMapper)
      .onErrorResumeNext(PatientNotFoundMapper)
      .onErrorResumeNext(ErrorReportingMapper)
}
