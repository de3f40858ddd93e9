package notifications

import app.notifications.NotificationSettings
import app.di2.ServiceProvider
import kotlinx.coroutines.rx2.rxSingle

internal class CanCreateNotificationsUseCase(
    internal val settings: NotificationSettings,
    internal val dispatchers: ServiceProvider
) {

    /**
     * Exposes the check as an Rx Single that runs on the primary dispatcher.
     */
    operator fun invoke() = rxSingle(dispatchers.primary) {
        CanCreateNotificationsCoroutine(this@CanCreateNotificationsUseCase)()
    }

}
