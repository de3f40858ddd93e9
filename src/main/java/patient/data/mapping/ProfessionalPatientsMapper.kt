package patient.data.mapping

import co.torravel.mivemex.patient.data.network.ProfessionalPatientsResponse
import io.reactivex.rxjava3.functions.Function
import mapper.toDomainPatient

/**
 * Keeps response order; an empty patient list maps to an empty list.
 */
object ProfessionalPatientsMapper : Function<ProfessionalPatientsResponse, List<Patient>> {
    override fun apply(input: ProfessionalPatientsResponse): List<Patient> = with(input) {
        patients.map { patient -> patient.toDomainPatient() }
    }
}
