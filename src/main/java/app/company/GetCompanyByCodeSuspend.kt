package app.company

import app.company.mapper.CompanyMapper
import company.Company

suspend fun getCompanyByCodeSuspend(manager: CompanyLocalManagerImpl, code: String): Company? {
    // The code is matched through findCompanyByCode; null when no entity matches.
    val entity = manager.localDataSource.findCompanyByCode(code)
    if (entity != null) {
        return CompanyMapper.toCompany(entity)
    }
    return null
}
