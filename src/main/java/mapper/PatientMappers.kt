/*
 * Converts patient data between layers: a network response becomes a ProfessionalPatient, with its
 * gender code, birthdate, tags and timestamps parsed, and a ProfessionalPatient becomes a
 * PatientEntity for local storage. The two mappers do not call each other, so going from a
 * response to an entity means applying both in turn.
 */
@file:JvmName("PatientMappers")

package mapper

import app.lambdas.LocalDateUtils
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse
import patient.ProfessionalPatient
import transition.ViewUtils

/**
 * Only the identity and contact fields and the workplace id reach the entity; tags, createdAt and
 * updatedAt are not copied.
 */
internal fun ProfessionalPatient.toLocalPatient(): PatientEntity {
    return PatientEntity().apply {
        recordId = this@toLocalPatient.id
        name = this@toLocalPatient.name
        gender = this@toLocalPatient.gender
        phoneNumber = this@toLocalPatient.phoneNumber
        birthdate = this@toLocalPatient.birthDate
        email = this@toLocalPatient.email
        // A patient without a workplace leaves workplaceId null.
        workplaceId = this@toLocalPatient.workplace?.id
        countryOfResidence = this@toLocalPatient.countryOfResidence
        avatarUrl = this@toLocalPatient.avatarUrl
    }
}

/**
 * requireNotNull throws IllegalArgumentException when genderId is the code of no Gender, and a tag
 * with a null id throws NullPointerException, so either fails the whole mapping.
 */
fun ProfessionalPatientResponse.toDomainPatient(): ProfessionalPatient {
    // The workplace is built from its id alone with a null second argument, and a null tags list
    // maps to an empty list.
    return ProfessionalPatient(
        id = id,
        name = name,
        avatarUrl = avatarUrlWithHost,
        gender = requireNotNull(Gender.fromCode(genderId)),
        phoneNumber = phoneNumber,
        birthDate = LocalDateUtils.parseLocalDate(birthdate),
        email = email,
        workplace = workplaceId?.let { ProfessionalPatient.Workplace(it, null) },
        countryOfResidence = countryOfResidence,
        tags = tags?.map { ProfessionalPatient.Tag(it.id!!, it.name) }.orEmpty(),
        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(createdAt)),
        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(updatedAt))
    )
}
