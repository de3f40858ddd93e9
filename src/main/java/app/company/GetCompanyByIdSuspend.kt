/*
 * Looks up a stored company by its numeric id and returns null when nothing matches.
 */
package app.company

import app.company.mapper.CompanyMapper
import company.Company

suspend fun getCompanyByIdSuspend(manager: CompanyLocalManagerImpl, companyId: Int): Company? {
    val entity = manager.localDataSource.getCompanyById(companyId)
    // Only a found entity is passed to CompanyMapper.
    if (entity != null) {
        return CompanyMapper.toCompany(entity)
    }
    return null
}
