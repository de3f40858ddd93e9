/*
 * Fetches companies from the remote service, waits for its Rx result, and copies five fields of
 * each item into a new Company.
 */
package app.company

import company.Company
import kotlinx.coroutines.rx3.await

suspend fun getRemoteCompaniesSuspend(manager: CompanyRemoteManagerImpl): List<Company> {
    return manager.companyService.getCompanies().await().companies.map {
        Company(
            id = it.id, code = it.code, name = it.name, active = it.active, requiresCollaboratorVerification = it.requiresCollaboratorVerification
        )
    }
}
