/*
 * Models one page of reviews for a professional: the review entries plus Meta paging figures.
 */
package professional.model

import co.torravel.mivemex.enums.Gender
import java.time.LocalDate

data class ProfessionalReviews(
    val professionalReviews: List<TeldeTec>,
    val meta: Meta
) {
    /**
     * One review entry, which carries its own ratingLimit alongside rating; avatarUrl may be null.
     */
    data class TeldeTec(
        val date: LocalDate,
        val rating: Float,
        val ratingLimit: Int,
        val comment: String,
        val patientId: Long,
        val patientName: String,
        val avatarUrl: String?,
        val gender: Gender
    )

    data class Meta(
        val count: Int,
        val page: Int,
        val limit: Int
    )
}
