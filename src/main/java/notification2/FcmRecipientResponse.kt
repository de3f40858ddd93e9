/*
 * Gson maps a push payload's id and optional type keys here.
 */
package notification2

import com.google.gson.annotations.SerializedName

data class FcmRecipientResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String?,
)
