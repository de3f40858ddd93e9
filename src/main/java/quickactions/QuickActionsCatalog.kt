package quickactions

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

/**
 * Which of the dashboard's quick actions the signed-in patient may use.
 */
class QuickActionsCatalog(
    private val patientDataSource: PatientDataSource,
    private val dispatchers: ServiceProvider,
) {
    /** Registering a weight from the dashboard needs the patient's weight registration setting; without a patient it is off. */
    suspend fun getDashboardMeasurementEnabled(): Boolean = withContext(dispatchers.primary) {
        patientDataSource.fetchPatient().awaitSingleOrNull()?.weightRegistrationEnabled == true
    }
}
