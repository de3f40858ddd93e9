/*
 * Describes where a contact or company link comes from, with three implementations: an external
 * partner entity, a family invitation and a company. Each one supplies a company name, a help
 * email, a display value and a set of flags, plus a rule for which codes it accepts. The
 * external-entity variant reads most values from its details object and sets several flags by
 * comparing the entity id. The family and company variants take the name from the company and use
 * fixed values for the rest, except that the company variant reads isEnabled from the company.
 */
package profile.input

import company.Company
import app.config.AppUrls
import entity.ExternalEntityDetails

interface ContactSource {
    val companyName: String?
    val helpEmail: String
    val displayName: String
    val isEnabled: Boolean
    val isPartnerEntity: Boolean
    val isLinked: Boolean
    val canEnterCompany: Boolean

    fun acceptsCode(code: String?): Boolean

    data class ExternalEntitySource(
        val partnerExternalId: String,
        val externalEntity: ExternalEntityDetails,
        val isFromPartnerWithPatient: Boolean
    ) : ContactSource {
        /**
         * Always false for external entities, whatever the details say.
         */
        override val isEnabled: Boolean
            get() = false
        override val companyName: String
            get() = externalEntity.commercialName
        override val helpEmail: String
            get() = externalEntity.supportEmail
        /**
         * Uses the entity's supportUrl, or AppUrls.employeesUrl when that is null, so the result
         * is never null.
         */
        override val displayName: String
            get() = externalEntity.supportUrl ?: AppUrls.employeesUrl
        // Specific partner entities are matched by their numeric id
        override val isPartnerEntity: Boolean
            get() = externalEntity.id == 13
        override val isLinked: Boolean
            get() = true
        /**
         * True only when no code is given and the entity id is 17; any non-null code is rejected.
         */
        override fun acceptsCode(code: String?): Boolean {
            return code == null && externalEntity.id == 17
        }
        /**
         * Only entity id 18 can enter a company.
         */
        override val canEnterCompany: Boolean
            get() = externalEntity.id == 18
    }

    /**
     * Only companyId, company and invitationCode take part in equals, hashCode and copy, because
     * the overrides are declared in the body.
     */
    data class FamilySource(
        val companyId: Int,
        val company: Company,
        val invitationCode: String
    ) : ContactSource {
        /**
         * Read once when the object is built, so later changes to the company's name are not
         * picked up.
         */
        override val companyName: String = company.name
        override val helpEmail: String = "help@support.example"
        override val displayName: String = AppUrls.employeesUrl
        override val isEnabled: Boolean = false
        override val isPartnerEntity: Boolean = false
        override val isLinked: Boolean = true
        override val canEnterCompany: Boolean = true
        override fun acceptsCode(code: String?): Boolean {
            return false
        }
    }

    data class CompanySource(
        val companyId: Int,
        val company: Company
    ) : ContactSource {
        override val companyName: String = company.name
        override val helpEmail: String = "help@support.example"
        override val displayName: String = AppUrls.employeesUrl
        /**
         * A getter, so it reflects the company's current requiresCollaboratorVerification value on
         * every read.
         */
        override val isEnabled: Boolean
            get() = company.requiresCollaboratorVerification
        override val isPartnerEntity: Boolean = false
        /**
         * Unlike FamilySource, a plain company source is not linked.
         */
        override val isLinked: Boolean = false
        override val canEnterCompany: Boolean = true
        override fun acceptsCode(code: String?): Boolean {
            return false
        }

    }
}
