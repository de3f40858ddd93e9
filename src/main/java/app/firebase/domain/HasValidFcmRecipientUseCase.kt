/*
 * Decides whether a push message's recipient is the active account. It awaits the current account
 * and compares the recipient id with the account, professional or patient id, depending on the
 * recipient type. A missing account or type gives false.
 */
package app.firebase.domain

import account.MivemexAccountManager
import app.account.UserAccount
import app.di2.ServiceProviderImpl
import kotlinx.coroutines.rx3.await
import notification2.FcmRecipientResponse

class HasValidFcmRecipientUseCase(
    private val accountManager: MivemexAccountManager,
    private val patientRepository: ServiceProviderImpl,
) {
    suspend fun hasValidFcmRecipient(recipient: FcmRecipientResponse): Boolean {
        val activeAccount: UserAccount = accountManager.accountUpdates().await().orElse(null)
            ?: return false

        val recipientType = recipient.type ?: return false

        // Any other type gives false. For "account", the account id is converted with toLong
        // before it is compared with the recipient id.
        return when (recipientType) {
            "account" -> activeAccount.accountId?.toLong() == recipient.id
            "professional" -> activeAccount.professionalId == recipient.id
            "patient" -> activeAccount.patientId == recipient.id
            else -> false
        }
    }
}
