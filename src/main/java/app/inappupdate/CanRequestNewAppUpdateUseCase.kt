/*
 * Bundles the preferences store that CanRequestNewAppUpdateInvoke reads with a dispatcher
 * provider, typed as ServiceProvider.
 */
package app.inappupdate

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore

class CanRequestNewAppUpdateUseCase(
    dispatchers: ServiceProviderImpl,
    val preferences: PreferencesStore
) {
    val dispatchers: ServiceProvider = dispatchers
}
