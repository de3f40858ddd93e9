/*
 * Decides whether the current patient may use conversations by awaiting the patient lookup on the
 * ServiceProvider's primary dispatcher and then applying the checks in order.
 */
package conversation2

import kotlinx.coroutines.rx3.awaitSingleOrNull
import co.torravel.mivemex.patient.domain.AccountTier
import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import kotlinx.coroutines.withContext

class IsPatientConversationsEnabledUseCase(
    private val dispatchers: ServiceProvider,
    private val userPrefs: PatientDataSource,
) {
    suspend operator fun invoke(): Boolean = withContext(dispatchers.primary) {
        val deferredRecord = userPrefs.fetchPatient()
        val currentPatient = deferredRecord.awaitSingleOrNull()
        when {
            // A lookup that yields no patient gives false rather than an error.
            currentPatient == null -> false
            currentPatient.conversationsEnabled.not() -> false
            // Conversations that are switched on are still refused on the
            // FREEMIUM_POST_TRIAL_OR_SUB tier, and every other case allows them.
            currentPatient.findAccountTypeByCode() == AccountTier.FREEMIUM_POST_TRIAL_OR_SUB -> false
            else -> true
        }
    }
}
