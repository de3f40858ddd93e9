/*
 * Copies the id and type from a stored NotificationData and attaches the emitted Bitmap in place
 * of the bitmap it held.
 */
package co.torravel.mivemex.measurement.worker

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Function

class BitmapToNotificationData(private val notificationData: HandleLikeOnMeasurementWorker.NotificationData) :
  Function<Bitmap, HandleLikeOnMeasurementWorker.NotificationData> {

  override fun apply(it: Bitmap) = HandleLikeOnMeasurementWorker.NotificationData(notificationData.id, notificationData.measurementType, it)
}
