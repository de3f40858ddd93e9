package app.sydafen

import country.ProfessionalCountry

private suspend fun SydaFenManagerImpl.getAvailableCountriesLocal(): List<ProfessionalCountry> {
  // Stored ids that match no ProfessionalCountry are dropped rather than failing.
  return tagDao.getAllTags().mapNotNull { proletAvailableCountryEntity ->
    ProfessionalCountry.all.firstOrNull { it.id == proletAvailableCountryEntity.id }
  }
}
