package app.company

import app.data.api.MealDao2
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl

class CompanyLocalManagerImpl(val localDataSource: MealDao2, ioDispatcher: ServiceProviderImpl) : CompanyLocalManager {
    /**
     * Exposes the injected provider typed as ServiceProvider, not the implementation.
     */
    val ioDispatcher: ServiceProvider = ioDispatcher
}
