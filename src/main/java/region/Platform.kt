package region

import country.LocalizedCountry
import model.location.LocalizedAdministrativeDivision

/** The countries, and a country's administrative divisions, named for the device's language. */
interface Platform {
    fun getCountries(): List<LocalizedCountry>

    fun getZonesForCountry(countryCode: String): List<LocalizedAdministrativeDivision>
}
