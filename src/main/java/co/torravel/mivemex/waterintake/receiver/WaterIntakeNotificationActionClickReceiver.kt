/*
 * Reacts to a tap on the water intake notification's action. It always dismisses the notification
 * and passes the intent to the analytics tracker. When the intent carries a positive quantity, it
 * also logs two analytics events and queues background work to store the intake and record app
 * access.
 */
package co.torravel.mivemex.waterintake.receiver

import android.content.Context
import android.content.Intent

import analytics.events.EventLogger
import analytics.events2.AnalyticsTracker

import app.scheduling.SyncScheduler

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue

import java.time.LocalDate
import java.time.LocalDateTime

import javax.inject.Inject

import androidx.core.app.NotificationManagerCompat

import waterintake.notification.NotificationActionReceiver

class WaterIntakeNotificationActionClickReceiver : NotificationActionReceiver() {

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var workerBuilderManager: SyncScheduler

    @Inject
    lateinit var analyticsService: EventLogger

    @Inject
    lateinit var mivemexAnalytics: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The tag and id must match those used when the notification was posted, or cancel removes
        // nothing.
        val notificationId = 97070012
        notificationManager.cancel("water_intake_notification", notificationId)
        val quantity = intent.getFloatExtra("param_quantity", -1f)
        // -1 stands for a missing extra; zero or negative amounts skip the logging and queued
        // work, but the notification is still cancelled above.
        if (quantity > 0f) {

            analyticsService.logEvent(
                "click_notification_action",
                EventPropertiesWithoutValue(
                    "notifications",
                    "register_water_intake"
                )
            )
            analyticsService.logEvent(
                "click_submit_add_water_intake",
                EventPropertiesWithoutValue(
                    "water_intake",
                    null,
                    "patient_water_intake_reminder_notification"
                )
            )

            val now = LocalDateTime.now()
            // Queues the worker that stores the logged quantity for the current time
            workerBuilderManager.registerWaterIntakeLog(now, quantity).enqueue()
            workerBuilderManager.sendAppAccess(LocalDate.now()).enqueue()
        }

        // This runs for every tap, including taps without a quantity.
        mivemexAnalytics.handleIntent(intent)
    }
}
