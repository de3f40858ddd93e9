package co.torravel.mivemex.revoked.data.network

import wg.b_2

/**
 * Holds a single error string nested under data.
 */
data class SubscriptionSyncUnprocessableEntityResponse(
    @b_2("data")
    val data: Data
) {
    data class Data(
        @b_2("error")
        val error: String
    )
}
