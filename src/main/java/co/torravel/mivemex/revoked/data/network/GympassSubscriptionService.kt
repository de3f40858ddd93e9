package co.torravel.mivemex.revoked.data.network

import lj.k_2
import lj.n_2
import lj.s_2
import xh.a_2

interface GympassSubscriptionService {

    @n_2(PUBLIC_API_SYNC_SUBSCRIPTION)
    @k_2("Accept: application/json")
    fun subscriptionSync(@s_2("partnerExternalId") partnerIdentifier: String): a_2

    companion object {
        const val PUBLIC_API_SYNC_SUBSCRIPTION = "/v2/partner_patients/{partnerExternalId}/sync_subscription"
    }
}
