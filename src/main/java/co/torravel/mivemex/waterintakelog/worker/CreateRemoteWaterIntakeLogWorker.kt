package co.torravel.mivemex.waterintakelog.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errors.mapping.PatientNotFoundMapper
import errors.isNetworkError
import errors.reportErrors
import io.reactivex.rxjava3.core.Single
import waterintake.WaterIntakeLogSyncer
import app.patient2.PatientDataSource

/**
 * CreateRemoteWaterIntakeLogWorker pushes a newly created local water intake log to the remote API.
 * @param workerParams WorkerParameters with data for the worker.
 * @property patientManager Used to get current patient ID.
 * @property waterIntakeLogManager Syncer used to upload log.
 */
class CreateRemoteWaterIntakeLogWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val patientManager: PatientDataSource,
  private val waterIntakeLogManager: WaterIntakeLogSyncer,
) : RxWorker(appContext, workerParams) {

  /**
   * Succeeds once the log is uploaded. Fails if the id input is missing, the log is no longer
   * stored locally, or the upload hits a network error.
   */
  override fun createWork(): Single<Result> {
    // -1 marks an absent id input. Retrying could never supply it, so the work fails at once.
    val logId = inputData.getLong("param_water_intake_log_id", -1L)
    if (logId == -1L) return Single.just(Result.failure())

    return patientManager.observePatientChanges()
      .flatMapMaybe { patientId ->
        waterIntakeLogManager.findLog(logId)
          .flatMapSingle { waterIntakeLog ->
            waterIntakeLogManager.saveRemote(patientId, waterIntakeLog)
          }
      }
      .map<Result> { Result.success() }
      .defaultIfEmpty(Result.failure())
      .onErrorResumeNext(PatientNotFoundMapper)
      .onErrorResumeNext {
        // Network errors end as failure here, not retry, unlike the update and delete workers.
        if (it.isNetworkError) Single.just(Result.failure())
        else Single.error(it)
      }
      .reportErrors()
  }
}
