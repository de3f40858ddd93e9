package app.company.mapper

import app.externalentities.model.ExternalEntityRecord
import company.Company

/**
 * A stored company row, read in the column order of its table, as the sign-up screens show it.
 */
object CompanyMapper {

    fun toCompany(entity: ExternalEntityRecord): Company =
        Company(
            id = entity.externalEntityId,
            code = entity.code,
            name = entity.name,
            active = entity.isPublic,
            requiresCollaboratorVerification = entity.isEnabled
        )
}
