package co.torravel.mivemex.system.data.network

import calls.CompaniesCall
import http.GET
import http.Headers

interface SystemService {

    /**
     * Asks for JSON explicitly, and the body is read as DatabaseVersionResponse.
     */
    @GET(PUBLIC_API_DATABASE_VERSIONS)
    @Headers("Accept: application/json")
    fun getDatabaseVersions(): CompaniesCall<DatabaseVersionResponse>

    companion object {
        const val PUBLIC_API_DATABASE_VERSIONS = "/v2/system/database_versions"
    }
}
