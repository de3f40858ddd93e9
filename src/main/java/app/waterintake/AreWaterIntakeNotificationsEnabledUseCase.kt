/*
 * Decides whether water-intake reminders are active. Global notifications must be enabled and the
 * stored status must be NOTIFICATION_ENABLED. The check runs on the secondary dispatcher.
 */
package app.waterintake

import app.di2.ServiceProvider
import app.notifications.NotificationSettings
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class AreWaterIntakeNotificationsEnabledUseCase(
    private val dispatchers: ServiceProvider,
    private val settings: NotificationsStatusUseCase,
    private val permissionChecker: NotificationSettings
) {
    suspend operator fun invoke(): Boolean =
        withContext(dispatchers.getSecondary()) {
            val areGlobalNotificationsEnabled = permissionChecker.isGlobalNotificationsEnabled()
            // Short-circuits, so the Rx status source is not awaited while global notifications
            // are off.
            if (!areGlobalNotificationsEnabled) {
                false
            } else {
                settings.observeStatus().await() == NOTIFICATION_ENABLED
            }
        }
}
