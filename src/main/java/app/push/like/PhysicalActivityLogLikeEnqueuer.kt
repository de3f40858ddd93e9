package app.push.like

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.torravel.mivemex.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import co.torravel.mivemex.physicalactivitylog.network.PhysicalActivityLogPushNotificationPayload
import util.JsonUtils

/**
 * Queues the like on the physical activity log with remote id [apply]'s argument: the pushed like's input (liked-at
 * time and the rest) goes on to HandleLikeOnPhysicalActivityLogWorker with the id, and the log's date from the like's
 * meta, under its own keys.
 */
class PhysicalActivityLogLikeEnqueuer(private val worker: ListenableWorker) : Function<Long, Completable> {
    override fun apply(remoteId: Long): Completable = Completable.fromAction {
        val meta = JsonUtils.parseOrNull(PhysicalActivityLogPushNotificationPayload::class.java, worker.inputData.getString("param_activity_meta"))
        val input = Data.Builder().putAll(worker.inputData).putLong("param_physical_activity_log_remote_id", remoteId)
        meta?.let { input.putString("param_physical_activity_log_time_timestamp", it.date) }
        WorkManager.getInstance(worker.applicationContext)
            .enqueue(OneTimeWorkRequest.Builder(HandleLikeOnPhysicalActivityLogWorker::class.java).setInputData(input.build()).build())
    }
}
