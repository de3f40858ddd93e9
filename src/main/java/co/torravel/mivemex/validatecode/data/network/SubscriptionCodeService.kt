/*
 * Declares a Retrofit endpoint that posts a code as a query parameter and emits the parsed
 * validation response once through an RxJava Single.
 */
package co.torravel.mivemex.validatecode.data.network

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionCodeService {

    @Headers("Accept: application/json")
    @POST(PUBLIC_API_VALIDATE_SUBSCRIPTION_CODE)
    fun validateMivemexCareSubscriptionCode(@Query("code") code: String): Single<ValidateSubscriptionCodeResponse>

    companion object {
        // The leading slash makes Retrofit resolve this path against the host root, so any path
        // segment in the base URL is dropped.
        private const val PUBLIC_API_VALIDATE_SUBSCRIPTION_CODE = "/v2/mivemex_care_codes/validate"
    }
}
