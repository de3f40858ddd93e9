/*
 * Retrofit PATCH call that asks the server to sync a partner patient's subscription, completing
 * with no response body.
 */
package co.torravel.mivemex.revoked.data.network

import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable

interface GympassSubscriptionService {

    @PATCH(PUBLIC_API_SYNC_SUBSCRIPTION)
    @Headers("Accept: application/json")
    fun subscriptionSync(@Path("partnerExternalId") partnerIdentifier: String): Completable

    companion object {
        /**
         * The partner identifier string replaces {partnerExternalId}; this constant is public,
         * unlike the review-questions path.
         */
        const val PUBLIC_API_SYNC_SUBSCRIPTION = "/v2/partner_patients/{partnerExternalId}/sync_subscription"
    }
}
