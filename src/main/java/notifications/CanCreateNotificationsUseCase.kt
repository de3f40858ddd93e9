/*
 * Exposes the notification check as an RxJava Single that runs CanCreateNotificationsCoroutine on
 * the provider's primary dispatcher.
 */
package notifications

import app.notifications.NotificationSettings
import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.rxSingle

class CanCreateNotificationsUseCase(
    internal val settings: NotificationSettings,
    internal val dispatchers: ServiceProvider
) {

    fun canCreate() = rxSingle(dispatchers.primary) {
        CanCreateNotificationsCoroutine(this@CanCreateNotificationsUseCase)()
    }

}
