/*
 * Builds search filter data by loading languages, fields of expertise and countries concurrently,
 * then combining them with every sort option.
 */
package app.professionals.sync

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import professional.search.SydaFenFilterData

class SydaFenFilterDataCoroutine(
    private val dependencies: SydaFenFilterDependencies,
) {

    /**
     * coroutineScope waits for all three async loads; if any load fails, the others are cancelled
     * and the exception is thrown from invoke.
     */
    suspend operator fun invoke(): SydaFenFilterData = coroutineScope {
        val languages = async { dependencies.languageRepository.getAvailableLanguagesLocal() }
        val fieldOfExpertize = async { dependencies.countryRepository.getFieldsOfExpertiseLocal() }
        val countries = async {
            val availableCountries = dependencies.countryRepository.getAvailableCountriesLocal()
                .map { it.id }

            val allCountries = dependencies.expertiseRepository.getCountries()
            // Keeps only countries whose country.id is among the available ids, ordered by name;
            // with available ids [2, 5], only entries with id 2 or 5 remain.
            allCountries
                .filter { country -> availableCountries.contains(country.country.id) }
                .sortedBy { it.name }
        }
        SydaFenFilterData(
            sortOptions = SydaFenSortOption.entries.toList(),
            languages = languages.await(),
            expertises = fieldOfExpertize.await(),
            countries = countries.await(),
        )
    }
}
