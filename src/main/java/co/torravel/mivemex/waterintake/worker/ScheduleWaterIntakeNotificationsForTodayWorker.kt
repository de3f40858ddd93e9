/*
 * Schedules today's water intake notifications and reports success once the use case returns; an
 * exception from invoke propagates out of doWork instead of being caught here.
 */
package co.torravel.mivemex.waterintake.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.waterintake.ScheduleTodayNotificationsInvoke

class ScheduleWaterIntakeNotificationsForTodayWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduleWaterIntakeNotificationsForTodayUseCase: ScheduleTodayNotificationsInvoke
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        scheduleWaterIntakeNotificationsForTodayUseCase.invoke()
        return Result.success()
    }
}
