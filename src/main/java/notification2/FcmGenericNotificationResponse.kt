package notification2

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves nullable fields null when the payload omits them. The "area", "fst" and "snd" keys
 * fill the three optional interaction slots. The handler destructures the first five components:
 * title, body, area, first and second action.
 */
data class FcmGenericNotificationResponse(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("area") val areaInteraction: Action?,
    @SerializedName("fst") val firstInteraction: Action?,
    @SerializedName("snd") val secondInteraction: Action?,
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String?,
    @SerializedName("attributes") val attributes: Attributes?,
) {
    data class Action(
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
