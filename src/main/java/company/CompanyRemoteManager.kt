package company

/**
 * The companies of the server, and its check that an email belongs to one of them.
 */
interface CompanyRemoteManager {

    suspend fun getCompanies(): List<Company>

    suspend fun validateEmail(companyId: Int, email: String)
}
