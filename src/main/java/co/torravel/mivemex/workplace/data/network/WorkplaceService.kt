/*
 * Retrofit interface whose one call fetches workplaces by GET and emits the parsed response
 * through an RxJava Single.
 */
package co.torravel.mivemex.workplace.data.network

import co.torravel.mivemex.workplace.network.WorkplacesResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface WorkplaceService {

    /** The signed-in professional's workplaces. */
    @GET(value = PUBLIC_API_WORKPLACES)
    fun index(): Single<WorkplacesResponse>

    companion object {
        // The leading slash makes Retrofit resolve this path against the base URL's host, dropping
        // any path the base URL has.
        const val PUBLIC_API_WORKPLACES = "/v2/workplaces"
    }
}
