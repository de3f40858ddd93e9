package app.push.like

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import co.torravel.mivemex.measurement.network.WeightMeasurementLikePushNotificationPayload
import util.JsonUtils

/**
 * Queues the like on the measurement with remote id [apply]'s argument: the pushed like's input (liked-at
 * time and the rest) goes on to HandleLikeOnMeasurementWorker with the id, and the measurement's type from the like's
 * meta, under its own keys.
 */
class MeasurementLikeEnqueuer(private val worker: ListenableWorker) : Function<Long, Completable> {
    override fun apply(remoteId: Long): Completable = Completable.fromAction {
        val meta = JsonUtils.parseOrNull(WeightMeasurementLikePushNotificationPayload::class.java, worker.inputData.getString("param_activity_meta"))
        val input = Data.Builder().putAll(worker.inputData).putLong("param_measurement_remote_id", remoteId)
        meta?.let { input.putInt("param_measurement_type_id", it.measurementTypeId) }
        WorkManager.getInstance(worker.applicationContext)
            .enqueue(OneTimeWorkRequest.Builder(HandleLikeOnMeasurementWorker::class.java).setInputData(input.build()).build())
    }
}
