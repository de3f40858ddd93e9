/*
 * Each read of patientFlow builds a new chain. It takes the patient-change id, reloads the local
 * patient, and emits that id only if the load emits.
 */
package patient.sync

import app.patient2.PatientRepositoryImpl
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class PatientFlowProvider @Inject constructor(
    val patientRepository: PatientRepositoryImpl
) {
    val patientFlow: Maybe<Long>
        get() {
            val source = patientRepository.observePatientChanges()
            val mapper = PatientIdToSupportEmailMapper(this)
            return source.flatMapMaybe(mapper)
        }
}
