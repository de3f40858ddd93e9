/*
 * Reads the current account on the primary context and returns its patient id. It returns null
 * when no account is stored or the account has no patient id.
 */
package account.domain

import account.MivemexAccountManager
import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class GetCurrentPatientId(
    private val accountManager: MivemexAccountManager,
    private val dispatchers: ServiceProvider
) {
    suspend operator fun invoke(): Long? = withContext(dispatchers.getPrimary()) {
        accountManager.accountUpdates().await().orElse(null)
            ?.takeIf { it.hasPatientId() }
            ?.patientId
    }
}
