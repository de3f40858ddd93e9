/*
 * Gson shape of an error body whose data object holds a single error string.
 */
package co.torravel.mivemex.revoked.data.network

import com.google.gson.annotations.SerializedName

data class SubscriptionSyncUnprocessableEntityResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("error")
        val error: String
    )
}
