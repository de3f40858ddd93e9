/*
 * Turns the global notifications setting on or off and then rebuilds the schedules for the
 * signed-in account. The write completes before the reload begins. Each step runs on its
 * collaborator's primary dispatcher, nested inside this use case's own dispatcher.
 */
package notifications

import app.notifications.NotificationSettings
import app.di2.ServiceProvider
import app.notifications.SetGlobalNotificationsEnabledInvoke
import kotlinx.coroutines.withContext

internal class SetGlobalNotificationsEnabledUseCase(
    private val dispatchers: ServiceProvider,
    private val settings: NotificationSettings,
    private val reloadUseCase: ReloadApplicationNotificationsUseCase
) {

    suspend operator fun invoke(isEnabled: Boolean) {
        withContext(dispatchers.primary) {
            withContext(settings.dispatchers.primary) {
                SetGlobalNotificationsEnabledInvoke(settings, isEnabled)()
            }
            // The reload runs for both true and false. If the write above throws, the reload is
            // skipped.
            withContext(reloadUseCase.dispatchers.primary) {
                ReloadApplicationNotificationsCoroutine(reloadUseCase).invoke()
            }
        }
    }

}
