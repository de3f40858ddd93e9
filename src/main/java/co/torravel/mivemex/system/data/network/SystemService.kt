/*
 * Declares one Retrofit GET on a fixed path that emits a single parsed DatabaseVersionResponse, or
 * the failure, through an RxJava Single.
 */
package co.torravel.mivemex.system.data.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface SystemService {

    @GET(PUBLIC_API_DATABASE_VERSIONS)
    @Headers("Accept: application/json")
    fun getDatabaseVersions(): Single<DatabaseVersionResponse>

    companion object {
        const val PUBLIC_API_DATABASE_VERSIONS = "/v2/system/database_versions"
    }
}
