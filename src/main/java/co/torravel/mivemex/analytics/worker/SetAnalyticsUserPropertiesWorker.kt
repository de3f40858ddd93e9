/*
 * Runs the suspending analytics setup use case as an Rx WorkManager worker. rxCompletable bridges
 * the coroutine call to a Completable, completion maps to success, and any error passes through
 * ErrorReportingMapper to pick the result.
 */
package co.torravel.mivemex.analytics.worker

import analytics2.SetupAnalyticsUseCase
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import errors.mapping.ErrorReportingMapper
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable

class SetAnalyticsUserPropertiesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val setupAnalyticsUseCase: SetupAnalyticsUseCase
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return rxCompletable { setupAnalyticsUseCase.invoke() }
            .andThen(Single.just(Result.success()))
            .onErrorResumeNext(ErrorReportingMapper)
    }
}
