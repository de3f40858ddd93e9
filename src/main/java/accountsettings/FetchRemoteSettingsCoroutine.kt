package accountsettings

import Ci.b
import app.settings.AccountSettings
import app.settings.mapping.toAccountSettings

class FetchRemoteSettingsCoroutine(
    private val manager: AccountSettingsManagerImpl,
    private val accountId: Long
) {

    /**
     * Always asks the service, and stores nothing from the response locally.
     */
    suspend operator fun invoke(): AccountSettings {
        return manager.service.getAccountSettings(accountId).b()
            .data
            .toAccountSettings()
    }
}
