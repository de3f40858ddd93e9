/*
 * Immutable patient record with optional phone, workplace and timestamps, plus nested tag and
 * workplace types; being data classes, they get equality and copy from their fields.
 */
package patient

import co.torravel.mivemex.enums.Gender
import java.time.LocalDate
import java.time.LocalDateTime

data class ProfessionalPatient(
    val id: Long,
    val name: String,
    val avatarUrl: String,
    val gender: Gender,
    val phoneNumber: String?,
    val birthDate: LocalDate,
    val email: String,
    val workplace: Workplace?,
    val countryOfResidence: String,
    val tags: List<Tag>,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?,
) {

    data class Tag(
        val id: Long,
        val name: String,
    )

    /**
     * A workplace can have an id but no name.
     */
    data class Workplace(
        val id: Long,
        val name: String?,
    )
}
