/*
 * Turns a patient id into a Maybe that emits that same id once the local load emits, and stays
 * empty if the load completes empty.
 */
package patient.sync

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class PatientIdToSupportEmailMapper(
    private val source: PatientFlowProvider
) : Function<Long, Maybe<Long>> {
    override fun apply(patientId: Long): Maybe<Long> {
        val flow = source.patientRepository.loadPatientFromLocal()
        val mapper = ConstantLongMapper(patientId)
        return flow.map(mapper)
    }
}
