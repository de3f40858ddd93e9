/*
 * Implements CompanyLocalManager by handing each call, along with itself, to a top-level suspend
 * function in this package. Those functions reach localDataSource and convert stored entities to
 * Company through CompanyMapper.
 */
package app.company

import app.data.api.CompanyDao
import app.di2.ServiceProvider
import app.externalentities.model.ExternalEntityRecord
import company.CompanyLocalManager
import app.di2.ServiceProviderImpl

class CompanyLocalManagerImpl(val localDataSource: CompanyDao, ioDispatcher: ServiceProviderImpl) : CompanyLocalManager {
    /**
     * Keeps the ServiceProviderImpl passed to the constructor, exposed under the wider
     * ServiceProvider type.
     */
    val ioDispatcher: ServiceProvider = ioDispatcher

    override suspend fun getCompanies() = getCompaniesSuspend(this)

    override suspend fun getCompanyByCode(code: String) = getCompanyByCodeSuspend(this, code)

    override suspend fun getCompanyById(companyId: Int) = getCompanyByIdSuspend(this, companyId)

    override suspend fun insertOrReplace(companies: Array<ExternalEntityRecord>) = insertOrReplaceSuspend(this, companies)

    override suspend fun deleteAll() = deleteAllCompaniesSuspend(this)
}
