package app.company

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService

class CompanyRemoteManagerImpl(val companyService: CompanyService, dispatcher: ServiceProviderImpl)
    : CompanyRemoteManager {
    /**
     * Keeps the dispatcher typed as the ServiceProvider interface for callers.
     */
    val dispatcher: ServiceProvider = dispatcher
}
