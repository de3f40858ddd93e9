/*
 * Decides whether to show a Mivemex care appointment notification for the current patient,
 * returning true to notify.
 */
package app.notification

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import co.torravel.mivemex.patient.domain.AccountTier
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import welranor.sync.IsLastRequestPendingDependencies
import patient.sync.PatientIdsFlagUseCase

class NotifyAboutMivemexCareAppointmentUseCase(
    private val dispatcherProvider: ServiceProvider,
    private val patientSource: PatientDataSource,
    private val config: PatientIdsFlagUseCase,
    private val notifier: IsLastRequestPendingDependencies
) {
    suspend operator fun invoke(): Boolean = withContext(dispatcherProvider.primary) {
        val patient = patientSource.fetchPatient().awaitSingleOrNull() ?: return@withContext true
        // Branches are checked in order and the first match wins. A non-business patient, a true
        // config flag, a true result from notifier, or a freemium tier with both free-appointment
        // counters present each return false. A missing patient returns true before any check
        // runs.
        when {
            patient.isBusinessAccount().not() -> false
            config.fetchFlag().await() -> false
            notifier() -> false
            patient.findAccountTypeByCode() == AccountTier.FREEMIUM
                && patient.freeAppointmentsUsed != null && patient.freeAppointmentsLimit != null -> false

            else -> true
        }
    }
}
