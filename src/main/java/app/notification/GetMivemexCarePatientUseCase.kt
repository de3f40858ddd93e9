/*
 * Loads the current patient on the primary dispatcher and returns it only when isBusinessAccount
 * is true; otherwise it throws B2bPatientNotFoundException.
 */
package app.notification

import app.patient2.PatientDataSource
import app.di2.ServiceProvider
import co.torravel.mivemex.b2b.domain.exception.B2bPatientNotFoundException
import co.torravel.mivemex.patient.data.local.PatientEntity
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class GetMivemexCarePatientUseCase(
    private val dispatcherProvider: ServiceProvider,
    private val patientSource: PatientDataSource
) {
    /**
     * Callers get either a business-account patient or MivemexCarePatientNotFoundException, never
     * a non-business patient.
     */
    suspend operator fun invoke(): PatientEntity = withContext(dispatcherProvider.primary) {
        // requirePatient is awaited first, so any error it emits propagates before the
        // business-account check runs.
        patientSource.requirePatient().await()
            .takeIf { it.isBusinessAccount() }
            ?: throw B2bPatientNotFoundException()
    }
}
