/*
 * Bundles the preferences store that CanNotifyAboutNewAppUpdateInvoke reads with a dispatcher
 * provider.
 */
package app.inappupdate

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore

class CanNotifyAboutNewAppUpdateUseCase(
    dispatchers: ServiceProviderImpl,
    val preferences: PreferencesStore
) {
    val dispatchers: ServiceProvider = dispatchers
}
