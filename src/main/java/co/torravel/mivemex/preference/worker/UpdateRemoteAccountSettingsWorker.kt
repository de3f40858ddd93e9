/*
 * Runs the remote account settings update as background work and maps its outcome to a WorkManager
 * result. A normal return gives success and a network error asks WorkManager to retry. Any other
 * error ends the work as failed, and it is recorded to Crashlytics unless it is a cancellation or
 * an unauthorized error.
 */
package co.torravel.mivemex.preference.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errors.mapping.ErrorPredicates
import preference.domain.UpdateRemoteAccountSettingsUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException

@HiltWorker
class UpdateRemoteAccountSettingsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val updateRemoteAccountSettingsUseCase: UpdateRemoteAccountSettingsUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            updateRemoteAccountSettingsUseCase()
            Result.success()
        } catch (error: Exception) {
            // Retry lets WorkManager schedule the work again under its backoff policy; failure
            // ends it with no further attempts.
            if (ErrorPredicates.isNetworkError(error)) Result.retry()
            else {
                // Cancellation is never passed on, and unauthorized errors do not reach FirebaseCrashlytics.
                if (error !is CancellationException) {
                    if (!ErrorPredicates.isUnauthorizedError(error)) {
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }
                }
                Result.failure()
            }
        }
    }
}
