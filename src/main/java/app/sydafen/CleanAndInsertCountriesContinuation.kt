/*
 * Replaces the stored available-country rows with the given countries, keeping only each country's
 * id and code.
 */
package app.sydafen

import country.ProfessionalCountry
import app.data.entity.ProfessionalAvailableCountryEntity

internal suspend fun SydaFenManagerImpl.cleanAndInsertAvailableCountries(
  countries: List<ProfessionalCountry>
) {
  scoreCalculator.runInTransaction {
    specialtyApi.deleteAll()
    // An empty list still runs the delete, so nothing is left stored.
    specialtyApi.insertAll(*countries.map { country ->
      ProfessionalAvailableCountryEntity(
        id = country.id,
        code = country.code
      )
    }.toTypedArray())
  }
}
