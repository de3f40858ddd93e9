/*
 * Returns the current account's user id on the primary context. That is its patient id if it has
 * one, else its professional id if it is professional, else null. It is also null when no account
 * is stored.
 */
package account.domain

import account.MivemexAccountManager
import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class GetCurrentUserId(
    private val accountManager: MivemexAccountManager,
    private val dispatchers: ServiceProvider
) {
    suspend operator fun invoke(): Long? = withContext(dispatchers.getPrimary()) {
        accountManager.accountUpdates().await().orElse(null)?.let {
            // The patient id wins when an account has both, which matches the order used by
            // AccountSync.syncAccount.
            when {
                it.hasPatientId() -> it.patientId
                it.isProfessional -> it.professionalId
                else -> null
            }
        }
    }
}
