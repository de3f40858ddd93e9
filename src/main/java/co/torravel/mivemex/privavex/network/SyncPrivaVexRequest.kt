/*
 * Models each diary change in a sync upload as one of two cases that share id and uuid keys. A
 * change is either a whole new or updated diary with its meals, or a deletion marker.
 */
package co.torravel.mivemex.privavex.network

import com.google.gson.annotations.SerializedName

import co.torravel.mivemex.privavex.data.network.SyncPrivaVexMealRequest

sealed interface SyncPrivaVexRequest {
    @get:SerializedName("id")
    val id: Long?

    @get:SerializedName("uuid")
    val uuid: String?

    data class NewOrUpdate(
        override val id: Long?,
        override val uuid: String?,
        @SerializedName("meal_plan_version_id") val mealPlanVersionId: Long?,
        @SerializedName("date") val date: String?,
        @SerializedName("food_diary_meals") val privaVexMeals: List<SyncPrivaVexMealRequest>
    ) : SyncPrivaVexRequest

    /**
     * Unlike NewOrUpdate, a deletion must carry a non-null id.
     */
    data class Deleted(
        override val id: Long,
        override val uuid: String?
    ) : SyncPrivaVexRequest {
        // Always sent as true; not part of equality or copy
        @SerializedName("was_deleted")
        val wasDeleted: Boolean = true
    }
}
