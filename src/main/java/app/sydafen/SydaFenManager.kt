package app.sydafen

import app.seldarel.FieldOfExpertise
import country.ProfessionalCountry

/**
 * The search filters' data: the countries and fields of expertise that professionals offer, read
 * from the server for a patient and kept locally.
 */
interface SydaFenManager {
    suspend fun getAvailableCountries(patientId: Long): List<ProfessionalCountry>

    suspend fun replaceAvailableCountries(countries: List<ProfessionalCountry>)

    suspend fun getAvailableCountriesLocal(): List<ProfessionalCountry>

    suspend fun getExpertiseFields(patientId: Long): List<FieldOfExpertise>

    suspend fun replaceExpertiseFields(fieldsOfExpertise: List<FieldOfExpertise>)

    suspend fun getFieldsOfExpertiseLocal(): List<FieldOfExpertise>
}
