package mapper

import app.lambdas.DateUtils2
import app.time2.parseOffsetDateTime
import app.time2.toLocalDateTime2
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse
import patient.ProfessionalPatient

/**
 * Tags and the createdAt and updatedAt timestamps are not carried into the entity.
 */
internal fun ProfessionalPatient.toLocalPatient(): PatientEntity {
    return PatientEntity().apply {
        id = this@toLocalPatient.id
        name = this@toLocalPatient.name
        gender = this@toLocalPatient.gender
        phoneNumber = this@toLocalPatient.phoneNumber
        birthDate = this@toLocalPatient.birthDate
        email = this@toLocalPatient.email
        // Only the workplace id is kept.
        workplaceId = this@toLocalPatient.workplace?.id
        countryOfResidence = this@toLocalPatient.countryOfResidence
        avatarUrl = this@toLocalPatient.avatarUrl
    }
}

/**
 * Gender.valueOf throws IllegalArgumentException when genderId names no Gender constant, and a tag
 * with a null id throws NullPointerException, so either fails the whole mapping.
 */
fun ProfessionalPatientResponse.toDomainPatient(): ProfessionalPatient {
    return ProfessionalPatient(
        id = id,
        name = name,
        avatarUrl = avatarUrlWithHost,
        gender = Gender.valueOf(genderId),
        phoneNumber = phoneNumber,
        birthDate = DateUtils2.parseLocalDate(birthdate),
        email = email,
        workplace = workplaceId?.let { ProfessionalPatient.Workplace(it, null) },
        countryOfResidence = countryOfResidence,
        tag = tags?.map { ProfessionalPatient.Tag(it.id!!, it.name) }.orEmpty(),
        createdAt = parseOffsetDateTime(createdAt).toLocalDateTime2(),
        updatedAt = parseOffsetDateTime(updatedAt).toLocalDateTime2()
    )
}
