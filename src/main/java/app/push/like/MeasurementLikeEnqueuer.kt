package app.push.like

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Queues the like on the measurement with remote id [apply]'s argument: the pushed like's input (liked-at
 * time and the rest) goes on to HandleLikeOnMeasurementWorker with the id under its own key.
 */
class MeasurementLikeEnqueuer(private val worker: ListenableWorker) : Function<Long, Completable> {
    override fun apply(remoteId: Long): Completable = Completable.fromAction {
        val input = Data.Builder().putAll(worker.inputData).putLong("param_measurement_remote_id", remoteId).build()
        WorkManager.getInstance(worker.applicationContext)
            .enqueue(OneTimeWorkRequest.Builder(HandleLikeOnMeasurementWorker::class.java).setInputData(input).build())
    }
}
