package co.torravel.mivemex.waterintakelog.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errors.isNetworkError
import errors.report
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import waterintake.WaterIntakeLogSyncer
import app.patient2.PatientDataSource

/**
 * DeleteRemoteWaterIntakeLogWorker removes a water intake log from the remote API.
 * @param params WorkerParameters with data for the worker.
 * @property patientManager Used to get current patient ID.
 * @property waterIntakeLogManager Used to find and delete the log.
 */
class DeleteRemoteWaterIntakeLogWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted params: WorkerParameters,
  private val patientManager: PatientDataSource,
  private val waterIntakeLogManager: WaterIntakeLogSyncer,
) : CoroutineWorker(appContext, params) {

  override suspend fun doWork(): Result {
    val localLogId = inputData.getLong("param_water_intake_log_id", -1L)
    // -1 marks an absent id input. Retrying would not supply it, so the work fails.
    if (localLogId == -1L) return Result.failure()

    return try {
      val patientId = patientManager.observePatientChanges().await()
      // A log no longer stored locally leaves nothing to delete remotely, so this counts as
      // success.
      val logEntity = waterIntakeLogManager.findLog(localLogId).awaitSingleOrNull() ?: return Result.success()

      waterIntakeLogManager.deleteLog(patientId, logEntity)
      Result.success()
    } catch (e: Exception) {
      // Network errors are handed back to WorkManager to retry. Any other error is reported and
      // ends the work as failure.
      if (e.isNetworkError) {
        Result.retry()
      } else {
        e.report()
        Result.failure()
      }
    }
  }
}
