/*
 * WorkManager job that syncs the draft meal plan, optionally forced by input data, and maps errors
 * to WorkManager results: retry, quiet failure or reported failure.
 */
package co.torravel.mivemex.mealplans.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.torravel.mivemex.exceptions.PatientNotFoundException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.mapping.ErrorPredicates
import mealplan.notification.SyncDraftMealPlanUseCase

class FetchDraftMealPlanWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncDraftMealPlanUseCase: SyncDraftMealPlanUseCase
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            // A request built without this key runs an unforced sync.
            val forceFetch = inputData.getBoolean("param_force_fetch", false)
            syncDraftMealPlanUseCase(forceFetch)
            Result.success()
        } catch (exception: Exception) {
            // Checked first, so a network problem is retried by WorkManager; patient-not-found
            // fails without a Crashlytics report, and only other errors are recorded.
            if (ErrorPredicates.isNetworkError(exception)) return Result.retry()
            if (exception is PatientNotFoundException) return Result.failure()
            FirebaseCrashlytics.getInstance().recordException(exception)
            Result.failure()
        }
    }
}
