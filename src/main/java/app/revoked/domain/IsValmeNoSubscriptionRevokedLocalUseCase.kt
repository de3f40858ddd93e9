package app.revoked.domain

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

/**
 * Whether the patient's partner subscription has been revoked, read from the stored patient alone
 * (the dashboard then opens the revoked screen, and reminders stop). A patient with no partner
 * subscription has nothing to revoke. Nothing in the app names a partner subscription status that
 * means active, so every stored partner status counts as revoked: the check stays in force until
 * the server clears it, and no status is guessed to pass it.
 */
class IsValmeNoSubscriptionRevokedLocalUseCase(
    private val dispatchers: ServiceProvider,
    private val patientRepository: PatientDataSource,
) {
    suspend operator fun invoke(): Boolean = withContext(dispatchers.primary) {
        val patient = patientRepository.fetchPatient().awaitSingleOrNull() ?: return@withContext false
        patient.partnerSubscriptionStatusId != null
    }
}
