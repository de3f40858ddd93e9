/*
 * Holds the dependencies for the countries sync. The invoke extension in TrySyncCountriesInvoke
 * reads dispatchers, preferences and professionalService from here and then calls syncCountries.
 */
package app.professionals.sync

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import app.sydafen.SydaFenManager
import app.sydafen.SydaFenManagerImpl

class ProfessionalCountriesSync(
    dispatchers: ServiceProviderImpl,
    professionalService: PatientDataSource,
    val preferences: PreferencesStore,
    repository: SydaFenManagerImpl
) {
    /**
     * The constructor takes concrete implementations but exposes them only through their
     * interfaces.
     */
    val dispatchers: ServiceProvider = dispatchers
    val professionalService: PatientDataSource = professionalService
    val repository: SydaFenManager = repository

    /**
     * Fetches the available countries for the given timestamp and replaces the stored ones with
     * them; any exception from the repository reaches the caller.
     */
    suspend fun syncCountries(timestamp: Long) {
        val countries = repository.getAvailableCountries(timestamp)
        repository.replaceAvailableCountries(countries)
    }
}
