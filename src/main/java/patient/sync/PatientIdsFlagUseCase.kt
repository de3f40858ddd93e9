/*
 * Reports true when the patient flow yields any id, and false when it completes empty.
 */
package patient.sync

import io.reactivex.rxjava3.core.Single

class PatientIdsFlagUseCase constructor(
    private val patientFlowProvider: PatientFlowProvider
) {

    fun fetchFlag(): Single<Boolean> {
        val source = patientFlowProvider.patientFlow
        val mapper = AlwaysTrueMapper
        return source.map(mapper).defaultIfEmpty(false)
    }
}
