package co.torravel.mivemex.revoked.data.network

import retrofit2.http.Headers
import lj.n_2
import retrofit2.http.Path
import xh.a_2

interface GympassSubscriptionService {

    @n_2(PUBLIC_API_SYNC_SUBSCRIPTION)
    @Headers("Accept: application/json")
    fun subscriptionSync(@Path("partnerExternalId") partnerIdentifier: String): a_2

    companion object {
        const val PUBLIC_API_SYNC_SUBSCRIPTION = "/v2/partner_patients/{partnerExternalId}/sync_subscription"
    }
}
