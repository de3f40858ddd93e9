/*
 * Loads all stored companies and converts each entity to Company through CompanyMapper.
 */
package app.company

import app.company.mapper.CompanyMapper
import company.Company

suspend fun getCompaniesSuspend(manager: CompanyLocalManagerImpl): List<Company> {
    return manager.localDataSource.getAllCompanies().map {
        CompanyMapper.toCompany(it)
    }
}
