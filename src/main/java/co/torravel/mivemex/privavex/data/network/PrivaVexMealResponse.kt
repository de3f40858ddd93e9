/*
 * One diary meal as parsed from JSON: only id, the timestamps and the component list are typed
 * non-null, while time, type, text, attachment and liked_at may be absent.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

class PrivaVexMealResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("meal_id") val mealId: Long?,
    @SerializedName("text") val text: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("hour") val hour: Int?,
    @SerializedName("minutes") val minutes: Int?,
    @SerializedName("meal_type_id") val mealTypeId: Int?,
    @SerializedName("attachment") val attachment: Attachment?,
    @SerializedName("food_diary_meal_components") val privaVexMealComponents: List<PrivaVexBelteDorResponse>,
    @SerializedName("liked_at") val likedAt: String?
) {
    /**
     * Yields the attachment's id, or null when no attachment came back, so callers need not unwrap
     * Attachment themselves.
     */
    val attachmentId get() = attachment?.id

    data class Attachment(@SerializedName("id") val id: Long)
}
