/*
 * Fetches one professional from the network service by the id that ProfessionalIdOrError emits;
 * the cast fails for any input that is not a Long.
 */
package app.professional

import co.torravel.mivemex.professional.network.SingleProfessionalResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ProfessionalLookup(private val repository: ProfessionalRepository) : Function<Any, Single<SingleProfessionalResponse>> {

    override fun apply(data: Any): Single<SingleProfessionalResponse> {
        data as Long
        return repository.professionalService.get(data)
    }
}
