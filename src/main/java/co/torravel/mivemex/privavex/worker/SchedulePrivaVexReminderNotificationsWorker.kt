/*
 * Runs reminder scheduling as RxWorker work. Success is emitted only once scheduleCompletable
 * completes. An error from it ends the Single in error, which RxWorker reports as failure.
 */
package co.torravel.mivemex.privavex.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import privavex.usecase.SchedulePrivaVexReminderNotificationsUseCase

class SchedulePrivaVexReminderNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val schedulePrivaVexReminderNotificationsUseCase: SchedulePrivaVexReminderNotificationsUseCase
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return schedulePrivaVexReminderNotificationsUseCase.scheduleCompletable()
            .andThen(Single.just(Result.success()))
    }
}
