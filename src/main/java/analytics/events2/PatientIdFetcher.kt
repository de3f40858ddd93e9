/*
 * Forwards patient-id fetching to the AnalyticsImpl's patientRepository and suspends until that
 * call returns.
 */
package analytics.events2

internal class PatientIdFetcher(private val analytics: AnalyticsImpl) {

    suspend fun fetchPatientId() {
        analytics.patientRepository.fetchPatientId()
    }

}
