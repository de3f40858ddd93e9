/*
 * Runs a default patient data sync as background work and maps its outcome to a WorkManager
 * result: success, retry for network errors, and failure otherwise.
 */
package co.torravel.mivemex.patient.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.torravel.mivemex.exceptions.PatientNotFoundException
import errors.isNetworkError
import patient.sync.SyncPatientDataUseCase
import patient.sync.SyncType

class SyncCurrentPatientWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val syncPatientDataUseCase: SyncPatientDataUseCase
) : CoroutineWorker(appContext, workerParams) {
  override suspend fun doWork(): Result {
    return try {
      syncPatientDataUseCase(SyncType.DEFAULT)
      Result.success()
    } catch (exception: Exception) {
      // Network failures count as transient, so WorkManager reschedules the work under its backoff
      // policy instead of ending it.
      if (exception.isNetworkError) {
        Result.retry()
      } else {
        // PatientNotFoundException still fails the work, but it is not passed to com.google.firebase.crashlytics.FirebaseCrashlytics.
        if (exception !is PatientNotFoundException) com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception)
        Result.failure()
      }
    }
  }
}
