/*
 * Describes one diary meal in a sync request as a deletion or a new or updated entry. Both cases
 * share id and uuid. An update nests its component requests, and each of those is itself a
 * deletion or an update.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

sealed interface SyncPrivaVexMealRequest {
    @get:SerializedName("id") val id: Long?
    @get:SerializedName("uuid") val uuid: String?

    data class Deleted(
        override val id: Long,
        override val uuid: String?
    ) : SyncPrivaVexMealRequest {
        // Always true, so every deleted meal's JSON includes was_deleted.
        @SerializedName("was_deleted")
        val wasDeleted = true
    }

    /**
     * Only id, uuid and the component list describe the meal itself here; the other fields are
     * nullable.
     */
    data class NewOrUpdate(
        override val id: Long?,
        override val uuid: String?,
        @SerializedName("meal_id") val mealId: Long?,
        @SerializedName("text") val text: String?,
        @SerializedName("hour") val hour: Int?,
        @SerializedName("minutes") val minutes: Int?,
        @SerializedName("meal_type_id") val mealTypeId: Int?,
        @SerializedName("food_diary_meal_components") val privaVexMealComponents: List<SyncPrivaVexBelteDorRequest>
    ) : SyncPrivaVexMealRequest
}
