/*
 * Runs in the background when a measurement is liked. It reads the measurement id, type and like
 * timestamp from the work input. It then updates the stored measurement through
 * MeasurementDateUpdater on the io scheduler and passes the result to LikeNotificationFlow, which
 * picks the notification path. The worker's public fields are the shared dependencies that the
 * flow classes reach back into to check notification permission and load the avatar.
 */
package co.torravel.mivemex.measurement.worker

import android.content.Context
import android.graphics.Bitmap
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.torravel.mivemex.enums.MeasurementType
import errors.mapping.ErrorReportingMapper
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.measurement.MeasurementDateUpdater
import app.measurement.MeasurementDataSource
import app.measurement.MeasurementRepository
import notifications.CanCreateNotificationsUseCase
import androidx.core.app.NotificationManagerCompat
import app.sync.SyncRepository
import transition.ViewUtils

class HandleLikeOnMeasurementWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  val measurementManager: MeasurementDataSource,
  val notificationManager: NotificationManagerCompat,
  val getProfessionalNotificationAvatarUseCase: SyncRepository,
  val canCreateNotificationsUseCase: CanCreateNotificationsUseCase
) : RxWorker(appContext, workerParams) {

  /**
   * Missing id (-1) or an unusable type empties the Maybe, so the work still ends in success
   * without updating or notifying. Any error is reported through ErrorReportingMapper and passed on.
   */
  override fun createWork(): Single<Result> =
    Single.just(inputData.getLong("param_measurement_remote_id", -1))
      .filter { measurementId ->
        // Only handle likes with a known measurement id and type
        val measurementTypeId = inputData.getInt("param_measurement_type_id", DEFAULT_TYPE_ID)
        val measurementType = MeasurementType.fromCode(measurementTypeId)
        measurementId != -1L && measurementType != null && measurementType != MeasurementType.UNKNOWN
      }
      .flatMapCompletable { measurementId ->
        val likedAtString = inputData.getString("param_activity_liked_at_timestamp")
        // A missing timestamp gives a null likedAt. That passes a null date to
        // MeasurementDateUpdater and sends LikeNotificationFlow down the plain
        // LikeNotificationTask path.
        val likedAt = likedAtString?.let(ViewUtils::parseOffsetDateTime)
        val measurementTypeId = inputData.getInt("param_measurement_type_id", DEFAULT_TYPE_ID)
        // The type is read again because filter passes on only the id. With the same default, it
        // is non-null whenever the filter passed. If the updater's callable returns null, the
        // Maybe completes empty and no notification flow runs.
        val measurementType = MeasurementType.fromCode(measurementTypeId)
        // Requires the MeasurementRepository implementation; any other type throws here.
        Maybe.fromCallable(
          MeasurementDateUpdater(
            measurementManager as MeasurementRepository,
            measurementId,
            likedAt?.let(ViewUtils::toDate)
          )
        ).subscribeOn(Schedulers.io())
          .flatMapCompletable(LikeNotificationFlow(likedAt, this, measurementId, measurementType))
      }
      .andThen(Single.just(Result.success()))
      .onErrorResumeNext(ErrorReportingMapper)

  /**
   * bitmap stays null until BitmapToNotificationData attaches the avatar, and id is the Long
   * measurement id cut to Int.
   */
  data class NotificationData(val id: Int, val measurementType: MeasurementType, val bitmap: Bitmap?)

  companion object {
    // This is the fallback type code when the input lacks param_measurement_type_id. Such work
    // passes the filter only if fromCode maps it to a known type.
    const val DEFAULT_TYPE_ID = -2
  }
}
