package notification2

import com.google.gson.annotations.SerializedName

/**
 * Gson payload whose single action arrives under the JSON key "fst".
 */
data class FcmExpiredByLackOfAccountConfirmationResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("fst") val first: Action,
) {
    /** The action's link: its host names the screen, its query the appointment to reschedule. */
    val composedCtaUrl: String
        get() = first.link

    data class Action(
        @SerializedName("link")
        val link: String,
    )
}
