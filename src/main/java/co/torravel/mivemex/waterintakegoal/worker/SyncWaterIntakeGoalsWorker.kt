package co.torravel.mivemex.waterintakegoal.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.waterintake2.WaterIntakeRepository
import errors.mapping.onErrorAskForNetworkPermissionWhenApplicable
import errors.mapping.onErrorAskForPermissionWhenApplicable
import errors.mapping.onErrorReportErrorsAlways
import io.reactivex.rxjava3.core.Single

internal class SyncWaterIntakeGoalsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncWaterIntakeGoalsUseCase: WaterIntakeRepository
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Success is emitted only after the fetch completes; errors pass the network-permission
        // handler, then the general permission handler, and are reported last.
        return syncWaterIntakeGoalsUseCase.fetchGoals()
            .andThen(Single.just(Result.success()))
            .onErrorAskForNetworkPermissionWhenApplicable()
            .onErrorAskForPermissionWhenApplicable()
            .onErrorReportErrorsAlways()
    }
}
