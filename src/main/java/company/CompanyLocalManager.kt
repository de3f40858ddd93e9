/*
 * Every member suspends, so callers run them from coroutines; lookups by code or by id return a
 * nullable Company.
 */
package company

import app.externalentities.model.ExternalEntityRecord

/**
 * The companies stored on the device.
 */
interface CompanyLocalManager {

    suspend fun getCompanies(): List<Company>

    suspend fun getCompanyByCode(code: String): Company?

    suspend fun getCompanyById(companyId: Int): Company?

    suspend fun insertOrReplace(companies: Array<ExternalEntityRecord>)

    suspend fun deleteAll()
}
