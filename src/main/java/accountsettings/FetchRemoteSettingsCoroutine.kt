/*
 * Fetches the account's settings from the server by awaiting the service call. The response data
 * is then mapped into settings paired with their update time.
 */
package accountsettings

import kotlinx.coroutines.rx3.await
import app.settings.AccountSettings
import app.settings.AccountSettingsWithUpdatedAt
import app.settings.mapping.toAccountSettings

class FetchRemoteSettingsCoroutine(
    private val manager: AccountSettingsManagerImpl,
    private val accountId: Long
) {

    suspend operator fun invoke(): AccountSettingsWithUpdatedAt {
        return manager.service.getAccountSettings(accountId).await()
            .data
            .toAccountSettings()
    }
}
