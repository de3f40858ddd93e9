/*
 * Applies a new water-intake notification status and records it. The status is stored first. One
 * event is then sent to the event logger and one to the analytics tracker. Only for the
 * until-end-of-day status is the scheduler's enableNotifications called afterwards.
 */
package app.waterintake

import analytics.events.AppSettingEvent
import analytics.events.EventLogger
import analytics.events2.AnalyticsTracker
import app.di2.ServiceProvider
import app.scheduling.SyncScheduler
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED
import kotlinx.coroutines.withContext

class UpdateWaterIntakeNotificationStatusUseCase(
    private val workScheduler: SyncScheduler,
    private val eventTracker: EventLogger,
    private val analytics: AnalyticsTracker,
    private val repository: SetNotificationStatusUseCase,
    private val dispatchers: ServiceProvider
) {
    /**
     * Runs on dispatchers.getPrimary(); source goes into the log entry and to the scheduler.
     */
    suspend operator fun invoke(status: WaterIntakeNotificationsStatus, source: String) =
        withContext(dispatchers.getPrimary()) {
            // Runs before any logging. If it throws, the exception leaves withContext and no event
            // is recorded.
            SetNotificationStatusInvoke(repository, status)()
            // Every status other than NOTIFICATION_ENABLED, including the until-end-of-day one, is
            // logged as a disable.
            val logEntry = EventPropertiesWithoutValue(
                "settings",
                if (status == NOTIFICATION_ENABLED) {
                    "water_enable_notifications"
                } else {
                    "water_disable_notifications"
                },
                source
            )
            eventTracker.logEvent("change_app_setting", logEntry)
            analytics.trackWithDefaults(
                AppSettingEvent(
                    when (status) {
                        // Uses the same two-way split as the log entry, so both trackers always
                        // agree.
                        NOTIFICATION_ENABLED -> AppSettingEvent.Type.WATER_ENABLE_NOTIFICATIONS
                        else -> AppSettingEvent.Type.WATER_DISABLE_NOTIFICATIONS
                    }
                )
            )
            // Any other status leaves the scheduler untouched.
            if (status == NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY) {
                workScheduler.enableNotifications(source)
            }
        }
}
