/*
 * Runs the forbidden foods sync as a background job. It takes the patient id from the patient data
 * source, fetches that patient's forbidden foods, and turns any returned list into success. Errors
 * go through the same three mappers in order.
 */
package co.torravel.mivemex.misavex.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.patient2.PatientDataSource
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import errors.mapping.PatientNotFoundMapper
import misavex.mapping.MisaVexManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SyncMisaVexWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val misaVexManager: MisaVexManager,
    private val patientManager: PatientDataSource
) : RxWorker(appContext, workerParams) {

    /**
     * Ignores the list contents, so an empty list still counts as success.
     */
    object ResultMapper : Function<List<*>, Result> {
        override fun apply(result: List<*>) = Result.success()
    }

    override fun createWork(): Single<Result> {
        // The patient id must be emitted first because the forbidden foods request needs it.
        return patientManager.observePatientChanges()
            .flatMap { patientId -> misaVexManager.getForbiddenFoods(patientId) }
            .map(ResultMapper)
            .onErrorResumeNext(NetworkErrorMapper)
            .onErrorResumeNext(PatientNotFoundMapper)
            .onErrorResumeNext(ErrorReportingMapper)
    }
}
