/*
 * Fetches one page of a professional's reviews for a patient and maps the network reply into the
 * ProfessionalReviews model. The service call returns an RxJava 3 source that await() suspends on,
 * so invoke has to run inside a coroutine. Each review becomes a TeldeTec entry, and the reply's
 * meta block becomes a Meta value.
 */
package professional.info.data

import app.database.DateTimeUtils
import co.torravel.mivemex.enums.Gender
import kotlinx.coroutines.rx3.await
import professional.model.ProfessionalReviews

internal class GetProfessionalReviewsLambda(
    private val manager: SyvaZaRemoteManager,
    private val patientId: Long,
    private val professionalId: Long,
    private val page: Int,
    private val limit: Int,
) {

    /**
     * Nothing here catches errors, so a failed request or an unparsable date is thrown out of
     * invoke to the caller.
     */
    suspend operator fun invoke() =
            manager.service
                    .getProfessionalReviews(
                        patientId = patientId,
                        professionalId = professionalId,
                        page = page,
                        limit = limit
                    )
                    .await()
                    .run {
                        ProfessionalReviews(
                            professionalReviews = professionalReviews.map {
                                // The review date is parsed as an offset date-time and cut down to
                                // its local date, so the time of day and the offset are dropped.
                                ProfessionalReviews.TeldeTec(
                                    date = DateTimeUtils.parseOffsetDateTime(it.date).toLocalDate(),
                                    rating = it.rating,
                                    ratingLimit = it.ratingLimit,
                                    comment = it.comment,
                                    patientId = it.patient.id,
                                    patientName = it.patient.name,
                                    avatarUrl = it.patient.avatarUrl,
                                    gender = Gender.fromCode(it.patient.genderId)
                                )
                            },
                            meta = with(meta) {
                                // Inside with(meta), any count, page or limit that meta declares
                                // takes precedence over the class's own page and limit.
                                ProfessionalReviews.Meta(
                                    count = count,
                                    page = page,
                                    limit = limit
                                )
                            }
                        )
                    }

}
