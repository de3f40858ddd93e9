/*
 * Fetches a professional's available countries remotely and maps each id to a known
 * ProfessionalCountry.
 */
package app.sydafen

import country.ProfessionalCountry
import kotlinx.coroutines.rx3.await

/**
 * Unknown ids are skipped, so the result can be shorter than the response.
 */
internal suspend fun SydaFenManagerImpl.getProfessionalAvailableCountriesRemote(
  professionalId: Long
): List<ProfessionalCountry> = service.getAvailableCountries(professionalId).await()
  .countries.mapNotNull { proletAvailableCountry ->
    ProfessionalCountry.all.firstOrNull { it.id == proletAvailableCountry.id }
  }
