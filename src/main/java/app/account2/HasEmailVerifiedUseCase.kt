/*
 * Checks the current patient's email confirmation on the primary dispatcher, reading the patient
 * once per call.
 */
package app.account2

import app.di2.ServiceProvider
import app.patient2.PatientRepositoryImpl
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

class HasEmailVerifiedUseCase(
    private val dispatchers: ServiceProvider,
    private val session: PatientRepositoryImpl
) {
    /**
     * awaitSingleOrNull suspends until the Rx source finishes and yields null when it is empty.
     */
    suspend operator fun invoke(): Boolean = withContext(dispatchers.getPrimary()) {
        // Fetch the current patient
        val patient = session.fetchPatient().awaitSingleOrNull()
        // Without a stored patient the check passes
        return@withContext patient?.emailConfirmed ?: true
    }
}
