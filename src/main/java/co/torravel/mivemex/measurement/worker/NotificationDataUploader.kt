/*
 * Turns each NotificationData carrying an avatar into a Completable that runs NotificationTask
 * with 0, the worker and the data. The Completable completes when the task returns and errors if
 * the task throws.
 */
package co.torravel.mivemex.measurement.worker

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import measurement.notification.NotificationTask

class NotificationDataUploader(private val worker: HandleLikeOnMeasurementWorker) :
  Function<HandleLikeOnMeasurementWorker.NotificationData, Completable> {
  /**
   * fromCallable runs the task only on subscription, once per subscriber.
   */
  override fun apply(
    notificationData: HandleLikeOnMeasurementWorker.NotificationData
  ): Completable = Completable.fromCallable(
    NotificationTask(
      0,
      worker,
      notificationData
    )
  )
}
