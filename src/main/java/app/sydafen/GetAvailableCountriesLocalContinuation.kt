/*
 * Rebuilds stored available countries as ProfessionalCountry values by id, dropping rows with
 * unknown ids.
 */
package app.sydafen

import country.ProfessionalCountry

internal suspend fun SydaFenManagerImpl.readAvailableCountriesLocal(): List<ProfessionalCountry> {
  return specialtyApi.getAll().mapNotNull { proletAvailableCountryEntity ->
    ProfessionalCountry.all.firstOrNull { it.id == proletAvailableCountryEntity.id }
  }
}
