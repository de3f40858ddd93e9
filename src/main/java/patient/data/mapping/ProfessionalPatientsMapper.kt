/*
 * Turns a network patients response into domain patients, one per response entry and in the same
 * order. It implements an RxJava Function so it can be passed straight to Single.map.
 */
package patient.data.mapping

import co.torravel.mivemex.patient.data.network.ProfessionalPatientsResponse
import io.reactivex.rxjava3.functions.Function
import mapper.toDomainPatient
import patient.ProfessionalPatient

object ProfessionalPatientsMapper : Function<ProfessionalPatientsResponse, List<ProfessionalPatient>> {
    override fun apply(input: ProfessionalPatientsResponse): List<ProfessionalPatient> = with(input) {
        patients.map { patient -> patient.toDomainPatient() }
    }
}
