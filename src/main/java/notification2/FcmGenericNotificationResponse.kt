package notification2

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves nullable fields null when the payload omits them. The "area", "fst" and "snd" keys
 * fill the three optional interaction slots.
 */
data class FcmGenericNotificationResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("area") val areaInteraction: UserInteraction?,
    @SerializedName("fst") val firstInteraction: UserInteraction?,
    @SerializedName("snd") val secondInteraction: UserInteraction?,
    @SerializedName("attributes") val attributes: Attributes?,
) {
    data class UserInteraction(
        @SerializedName("link")
        val link: String,
        @SerializedName("text")
        val text: String,
    )

    data class Attributes(
        @SerializedName("message_type_id")
        val messageTypeId: String? = null,
    )
}
