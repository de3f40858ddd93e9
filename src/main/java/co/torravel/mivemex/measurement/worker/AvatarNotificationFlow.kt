/*
 * Builds a notification from the professional avatar once notifications are allowed. It wraps the
 * measurement id and type in NotificationData, sets the bitmap of each avatar the worker's
 * repository emits, and hands every result to NotificationDataUploader.
 */
package co.torravel.mivemex.measurement.worker

import co.torravel.mivemex.enums.MeasurementType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class AvatarNotificationFlow(
  private val measurementId: Long,
  private val measurementType: MeasurementType?,
  private val worker: HandleLikeOnMeasurementWorker
) : Function<Boolean, Completable> {
  override fun apply(
    canSendNotification: Boolean
  ): Completable {
    // measurementType!! throws if the type is null, and toInt keeps only the low 32 bits of the
    // id.
    return HandleLikeOnMeasurementWorker.NotificationData(
      measurementId.toInt(), measurementType!!, null
    ).let { measurement ->
      worker.getProfessionalNotificationAvatarUseCase.createSyncObservable().map(
        BitmapToNotificationData(
          measurement
        )
      )
    }.flatMapCompletable(NotificationDataUploader(worker))
  }
}
