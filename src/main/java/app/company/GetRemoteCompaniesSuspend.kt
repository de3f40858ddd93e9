package app.company

import company.Company
import kotlinx.coroutines.rx2.await

suspend fun getRemoteCompaniesSuspend(manager: CompanyRemoteManagerImpl): List<Company> {
    // Awaits the Rx call, then copies each item field by field; errors propagate unchanged.
    return manager.companyService.getCompanies().await().companies.map {
        Company(
            companyId = it.id, code = it.code, name = it.name, isActive = it.active, requiresCollaboratorVerification = it.requiresCollaboratorVerification
        )
    }
}
