/*
 * Maps country ids to codenames, keeping input order and duplicates.
 */
package app.sydafen

import country.ProfessionalCountry

/**
 * An unknown id makes first throw NoSuchElementException.
 */
internal fun getCodenamesOfCountriesIds(countriesIds: List<Int>) = countriesIds.map { countryId ->
  ProfessionalCountry.all.first { it.id == countryId }.codename
}
