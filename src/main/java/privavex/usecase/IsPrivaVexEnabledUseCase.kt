/*
 * Decides whether the feature is on for the current patient, working on the primary dispatcher. A
 * missing patient, a disabled flag or the FREEMIUM_POST_TRIAL_OR_SUB tier gives false; otherwise
 * the fetched flag's value is returned.
 */
package privavex.usecase

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import co.torravel.mivemex.patient.domain.AccountTier
import patient.sync.PatientIdsFlagUseCase

class IsPrivaVexEnabledUseCase(
    private val patientRepository: PatientDataSource,
    private val subscriptionRepository: PatientIdsFlagUseCase,
    private val dispatchers: ServiceProvider) {

    suspend operator fun invoke(): Boolean  =
        withContext(dispatchers.primary) {
            val patient = patientRepository.fetchPatient().awaitSingleOrNull() ?: return@withContext false
            if (!patient.privaVexEnabled || patient.findAccountTypeByCode() == AccountTier.FREEMIUM_POST_TRIAL_OR_SUB)
                return@withContext false

            // The flag is fetched only after both patient checks pass.
            return@withContext subscriptionRepository.fetchFlag().await()
        }

}
