/*
 * Reads whether the stored patient is a business account, and gives false when no patient is
 * stored.
 */
package patient.sync

import app.patient2.PatientRepositoryImpl
import io.reactivex.rxjava3.core.Single

class PatientFlagUseCase constructor(
    private val patientRepository: PatientRepositoryImpl
) {
    fun fetchFlag(): Single<Boolean> {
        val source = patientRepository.fetchPatient()
        val mapper = PatientPropertyMapper
        return source.map(mapper).defaultIfEmpty(false)
    }
}
