package app.push.like

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.torravel.mivemex.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Queues the like on the physical activity log with remote id [apply]'s argument: the pushed like's input (liked-at
 * time and the rest) goes on to HandleLikeOnPhysicalActivityLogWorker with the id under its own key.
 */
class PhysicalActivityLogLikeEnqueuer(private val worker: ListenableWorker) : Function<Long, Completable> {
    override fun apply(remoteId: Long): Completable = Completable.fromAction {
        val input = Data.Builder().putAll(worker.inputData).putLong("param_physical_activity_log_remote_id", remoteId).build()
        WorkManager.getInstance(worker.applicationContext)
            .enqueue(OneTimeWorkRequest.Builder(HandleLikeOnPhysicalActivityLogWorker::class.java).setInputData(input).build())
    }
}
