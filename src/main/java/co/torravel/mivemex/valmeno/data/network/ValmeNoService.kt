/*
 * Retrofit endpoint that POSTs a ValmeNoRequest body to the partner patients path; its Completable
 * reports only completion or error and drops any response body.
 */
package co.torravel.mivemex.valmeno.data.network

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Completable

interface ValmeNoService {
    companion object {
        const val PUBLIC_API_PARTNER_PATIENT = "/v2/partner_patients"
    }

    @POST(PUBLIC_API_PARTNER_PATIENT)
    @Headers("Accept: application/json")
    fun createValmeNo(@Body request: ValmeNoRequest): Completable
}
