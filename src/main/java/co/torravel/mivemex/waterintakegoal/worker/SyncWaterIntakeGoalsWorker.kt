package co.torravel.mivemex.waterintakegoal.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.waterintake2.WaterIntakeRepository
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import errors.mapping.PatientNotFoundMapper
import io.reactivex.rxjava3.core.Single

internal class SyncWaterIntakeGoalsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncWaterIntakeGoalsUseCase: WaterIntakeRepository
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Success is emitted only after the fetch completes; a network error retries, a missing
        // patient fails, and other errors are reported.
        return syncWaterIntakeGoalsUseCase.fetchGoals()
            .andThen(Single.just(Result.success()))
            .onErrorResumeNext(NetworkErrorMapper)
            .onErrorResumeNext(PatientNotFoundMapper)
            .onErrorResumeNext(ErrorReportingMapper)
    }
}
