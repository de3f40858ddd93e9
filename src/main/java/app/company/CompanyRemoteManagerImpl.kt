/*
 * Implements CompanyRemoteManager by handing each call, along with itself, to a package-level
 * suspend function that uses companyService to fetch companies or validate an email.
 */
package app.company

import app.di2.ServiceProvider
import company.CompanyRemoteManager
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService

class CompanyRemoteManagerImpl(val companyService: CompanyService, dispatcher: ServiceProviderImpl)
    : CompanyRemoteManager {
    /**
     * Keeps the constructor's ServiceProviderImpl, typed as ServiceProvider.
     */
    val dispatcher: ServiceProvider = dispatcher

    override suspend fun getCompanies() = getRemoteCompaniesSuspend(this)

    override suspend fun validateEmail(companyId: Int, email: String) = validateEmailSuspend(this, companyId, email)
}
