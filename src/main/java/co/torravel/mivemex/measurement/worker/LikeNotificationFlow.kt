/*
 * Chooses the notification path after the measurement update and ignores the updated Measurement
 * itself. With a like timestamp, it checks canCreate and continues to the avatar notification only
 * on true. Without one, it runs LikeNotificationTask on subscription, with the id cut to Int.
 */
package co.torravel.mivemex.measurement.worker

import co.torravel.mivemex.enums.MeasurementType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import java.time.OffsetDateTime
import measurement.Measurement
import measurement.notification.LikeNotificationTask

class LikeNotificationFlow(
  private val likedAt: OffsetDateTime?,
  private val worker: HandleLikeOnMeasurementWorker,
  private val measurementId: Long,
  private val measurementType: MeasurementType?
) : Function<Measurement, Completable> {

  override fun apply(
    @Suppress("UNUSED_PARAMETER")
    it: Measurement
  ): Completable = likedAt?.let(
    {
      worker.canCreateNotificationsUseCase.canCreate().filter(
        BooleanTruthPredicate
      ).flatMapCompletable(AvatarNotificationFlow(measurementId, measurementType, worker))
    }
  ) ?: run {
    Completable.fromCallable(
      LikeNotificationTask(
        worker,
        measurementId.toInt()
      )
    )
  }
}
