/*
 * Maps a flag to a notifications status in inverted form: true gives NOTIFICATIONS_DISABLED, false
 * gives NOTIFICATION_ENABLED; NotificationsStatusUseCase feeds it the patient-synced flag.
 */
package app.waterintake

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import io.reactivex.rxjava3.functions.Function

object NotificationsStatusMapper : Function<Boolean, WaterIntakeNotificationsStatus> {
  override fun apply(it: Boolean): WaterIntakeNotificationsStatus =
    if (it) {
      WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
    } else {
      WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED
    }
}
