/*
 * Background WorkManager job whose doWork calls the meal plan notification scheduling use case
 * once and returns success after it completes; nothing here catches a thrown exception.
 */
package co.torravel.mivemex.mealplan.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import mealplan.notification.ScheduleMealPlanNotificationsUseCase

class ScheduleMealPlanNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduleMealPlanNotificationsUseCase: ScheduleMealPlanNotificationsUseCase
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        scheduleMealPlanNotificationsUseCase()
        return Result.success()
    }
}
