/*
 * Handles a click on an appointment notification by running the base receiver, dismissing the
 * clicked reminder, then forwarding the intent to analytics. Both lateinit fields must be set
 * before onReceive runs.
 */
package co.torravel.mivemex.appointment.receiver

import analytics.events2.AnalyticsTracker
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.appointment.receiver.AppointmentClickReceiverBase

class AppointmentNotificationClickReceiver : AppointmentClickReceiverBase() {
  lateinit var mivemexAnalytics: AnalyticsTracker
  lateinit var notificationManager: NotificationManagerCompat

  override fun onReceive(
    context: Context?,
    intent: Intent?
  ) {
    super.onReceive(context, intent)
    if (context != null && intent != null) {
      val notificationId = intent.getIntExtra("param_notification_id", -1)
      // A missing extra yields -1, so only non-negative ids are cancelled. The tag must match the
      // one the reminder was posted with.
      if (notificationId > -1) {
        notificationManager.cancel(
          "appointment_reminder",
          notificationId
        )
      }
    }
    // This runs even when context or intent is null, so the tracker can receive a null intent.
    mivemexAnalytics.handleIntent(intent = intent)
  }
}
