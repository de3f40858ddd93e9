/*
 * Runs the goals sync as a background job: it waits for the repository load to complete and then
 * reports success. Failures pass through three error mappers in turn, each seeing the error left
 * unhandled by the one before.
 */
package co.torravel.mivemex.goal.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import errors.mapping.PatientNotFoundMapper
import io.reactivex.rxjava3.core.Single
import patient.dashboard.data.ValueRepository

internal class SyncGoalsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncGoalsUseCase: ValueRepository
) : RxWorker(appContext, workerParams) {
    override fun createWork(): Single<Result> {
        // The result is only emitted after load() completes, so any error it raises skips the
        // success and goes to the mappers below.
        return syncGoalsUseCase.load()
            .andThen(
                Single.just(Result.success())
            )
            .onErrorResumeNext(NetworkErrorMapper)
            .onErrorResumeNext(PatientNotFoundMapper)
            .onErrorResumeNext(ErrorReportingMapper)
    }
}
