package signup

import app.externalentities.model.ExternalEntityRecord
import company.CompanyLocalManager
import company.CompanyRemoteManager

/**
 * The care companies that the care sign-up offers: the server's list, kept on the device.
 */
class SignUpRepository(
    private val companyRemoteManager: CompanyRemoteManager,
    private val companyLocalManager: CompanyLocalManager,
) {

    /**
     * Replaces the stored companies with the server's, in the server's order. A failed fetch
     * leaves the stored ones as they were.
     */
    suspend fun load() {
        val companies = companyRemoteManager.getCompanies()
        companyLocalManager.deleteAll()
        companyLocalManager.insertOrReplace(
            companies.mapIndexed { position, company ->
                ExternalEntityRecord(
                    code = company.code,
                    externalEntityId = company.id,
                    name = company.name,
                    isPublic = company.active,
                    isEnabled = company.requiresCollaboratorVerification,
                    position = position,
                )
            }.toTypedArray()
        )
    }
}
