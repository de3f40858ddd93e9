/*
 * Fetches the remote patient, then runs the periodic-sync setup for patient entities and reports
 * success. An error in either step ends the Single with that error instead of a Result value.
 */
package co.torravel.mivemex.patient.worker

import io.reactivex.rxjava3.core.Completable
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import app.patient2.PatientDataSource
import patient.sync.PatientDependencies

/**
 * This worker ensures the periodic sync of patient entities.
 */
class EnsurePeriodicSyncOfPatientEntitiesWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val ensurePeriodicSyncOfPatientEntitiesUseCase: PatientDependencies,
  private val patientManager: PatientDataSource
) : RxWorker(appContext, workerParams) {
  override fun createWork(): Single<Result> {
    return patientManager.fetchRemotePatient()
      .flatMapCompletable {
        // fromAction defers the setup until the fetch emits and turns its exceptions into the
        // Completable's error; the fetched value is ignored.
        Completable.fromAction(ensurePeriodicSyncOfPatientEntitiesUseCase::ensurePeriodicSyncOfPatientEntities)
      }
      .andThen(Single.just(Result.success()))
  }
}
