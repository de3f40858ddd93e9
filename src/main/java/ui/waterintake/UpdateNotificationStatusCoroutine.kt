/*
 * Applies a new reminder status in a fixed order. It saves the status, cancels the posted
 * reminder, and sends the status to the toast. It then sends the retry signal that closes the
 * dialog. Because each emit waits for resumed collectors, the status-specific analytics and sync
 * run only after the UI has taken both events.
 */
package ui.waterintake

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import app.scheduling.SyncScheduler.SyncSchedulerHelper.updateSettingsNow

internal suspend fun DisableWaterIntakeNotificationsViewModel.updateWaterIntakeNotificationStatus(newStatus: WaterIntakeNotificationsStatus) {
    updateStatusUseCase(newStatus, "patient_water_intake_reminder_notification")
    // The tag and id must match those of the posted reminder, or it stays visible.
    notificationCanceller.cancel("water_intake_notification", 97070012)
    statusEvents.emit(newStatus)
    retryTrigger.emit(Unit)
    // Code 1 snoozes the reminder for the day, code 2 snoozes it fully
    when (newStatus.code) {
        1 -> {
            analytics.logEvent(
                "click_notification_action",
                EventPropertiesWithoutValue(
                    "notifications",
                    "daily_snooze_water_intake",
                    "patient_water_intake_reminder_notification"
                )
            )
        }

        2 -> {
            // Turns account settings sync off and enqueues an immediate settings update before
            // logging.
            accountSettings.setAccountSettingsSync(false)
            syncScheduler.updateSettingsNow().enqueue()
            analytics.logEvent(
                "click_notification_action",
                EventPropertiesWithoutValue(
                    "notifications",
                    "full_snooze_water_intake",
                    "patient_water_intake_reminder_notification"
                )
            )
        }
    }
}
