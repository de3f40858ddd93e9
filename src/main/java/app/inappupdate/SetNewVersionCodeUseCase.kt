/*
 * Bundles the preferences store that SetNewVersionCodeInvoke writes to with a dispatcher provider.
 */
package app.inappupdate

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore

class SetNewVersionCodeUseCase(
    dispatchers: ServiceProviderImpl,
    val preferences: PreferencesStore
) {
    val dispatchers: ServiceProvider = dispatchers
}
