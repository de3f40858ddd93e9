/*
 * Remote data source for professionals. Each SyvaZaRemoteSource method builds a one-shot lambda
 * object from its arguments and this manager, then invokes it at once. The lambdas read service
 * back from the manager, which is why service is public while dispatcher stays private.
 */
package professional.info.data

import app.di2.ServiceProviderImpl
import co.torravel.mivemex.syvaza.data.network.SyvaZaService
import java.time.LocalDateTime
import professional.model.ProfessionalReviews
import professional.model.ProfessionalScheduleAvailability
import professional.model.SyvaZa

class SyvaZaRemoteManager(
    val service: SyvaZaService,
    private val dispatcher: ServiceProviderImpl,
) : SyvaZaRemoteSource {

    override suspend fun getSyvaZa(patientId: Long, professionalId: Long): SyvaZa =
        GetSyvaZaLambda(this, patientId, professionalId)()

    override suspend fun getProfessionalReviews(patientId: Long, professionalId: Long, page: Int, limit: Int): ProfessionalReviews =
        GetProfessionalReviewsLambda(this, patientId, professionalId, page, limit)()

    /**
     * startTime and endTime are passed on unchanged, and nothing here checks that start comes
     * before end.
     */
    override suspend fun getScheduleAvailability(
        patientId: Long,
        professionalId: Long,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
    ): ProfessionalScheduleAvailability =
        GetProfessionalScheduleAvailabilityLambda(this, patientId, professionalId, startTime, endTime)()
}
