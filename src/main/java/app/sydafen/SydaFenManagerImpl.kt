/*
 * Implements SydaFenManager by forwarding each override to a same-package function or helper
 * object. It exposes its DAOs and transaction runner as public properties, so helpers such as
 * ExpertiseFieldsReplacer and TopScoreLoader reach storage through the manager they are given.
 */
package app.sydafen

import app.database.dao.SydaFenQueryKeyRoomDao
import app.database.dao.ProfessionalAvailableLanguageRoomDao
import app.database.dao.SydaFenLanguageDao
import app.database.dao.SydaFenQueryKeyTagDao
import app.database.dao.SydaFenResultRoomDao
import app.database.dao.ProfessionalAvailableCountryRoomDao
import app.database.dao.ProfessionalExpertiseRoomDao
import app.database.transactions.TransactionRunner
import app.seldarel.FieldOfExpertise
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.sydafen.data.network.SydaFenService
import country.ProfessionalCountry

/**
 * Every constructor dependency except storage is a public val; scoreCalculator is the
 * TransactionRunner that ExpertiseFieldsReplacer wraps its delete and insert in.
 */
class SydaFenManagerImpl(
    storage: ServiceProviderImpl,
    val service: SydaFenService,
    val expertiseApi: ProfessionalExpertiseRoomDao,
    val topScoreApi: SydaFenQueryKeyRoomDao,
    val fieldsApi: SydaFenResultRoomDao,
    val resultsApi: SydaFenQueryKeyTagDao,
    val profileApi: SydaFenLanguageDao,
    val reviewApi: ProfessionalAvailableLanguageRoomDao,
    val specialtyApi: ProfessionalAvailableCountryRoomDao,
    val scoreCalculator: TransactionRunner
) : SydaFenManager {

    /**
     * Re-exposes the constructor's ServiceProviderImpl under the ServiceProvider interface type.
     */
    val storage: ServiceProvider = storage

    override suspend fun getAvailableCountries(patientId: Long): List<ProfessionalCountry> =
        getProfessionalAvailableCountriesRemote(patientId)

    override suspend fun replaceAvailableCountries(countries: List<ProfessionalCountry>) =
        cleanAndInsertAvailableCountries(countries)

    override suspend fun getAvailableCountriesLocal(): List<ProfessionalCountry> = readAvailableCountriesLocal()

    override suspend fun getExpertiseFields(patientId: Long): List<FieldOfExpertise> =
        getProfessionalFieldsOfExpertiseRemote(patientId)

    /**
     * Builds a new replacer on each call; it deletes all expertise rows and inserts these fields
     * in one transaction, so an empty list leaves the table empty.
     */
    override suspend fun replaceExpertiseFields(fieldsOfExpertise: List<FieldOfExpertise>) =
        ExpertiseFieldsReplacer(this, fieldsOfExpertise).replaceFieldsOfExpertise()

    override suspend fun getFieldsOfExpertiseLocal(): List<FieldOfExpertise> = getProfessionalFieldsOfExpertiseLocal()

    /** The codenames of the chosen filters, for analytics. */
    suspend fun codenamesOfLanguagesContinuation(languageIds: List<Int>): List<String> =
        getCodenamesOfLanguageIds(languageIds)

    suspend fun codenamesOfExpertisesContinuation(fieldOfExpertiseIds: List<Int>): List<String> =
        getCodenamesOfExpertiseIds(fieldOfExpertiseIds)

    /**
     * Unlike the two codename lookups above, this one is not suspend, so it can be called outside
     * a coroutine.
     */
    fun codenamesOfCountriesContinuation(countryIds: List<Int>): List<String> = getCodenamesOfCountriesIds(countryIds)
}
