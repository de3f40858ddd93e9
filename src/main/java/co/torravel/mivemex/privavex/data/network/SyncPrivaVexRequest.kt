/*
 * Models a food diary sync request for Gson as a sealed type with two shapes: NewOrUpdate carries
 * the date, meal plan version and meals, while Deleted carries only identifiers plus a deletion
 * flag.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

sealed interface SyncPrivaVexRequest {

    @get:SerializedName("id")
    val id: Long?

    @get:SerializedName("uuid")
    val uuid: String?

    data class NewOrUpdate(
        override val id: Long?,
        override val uuid: String?,
        @field:SerializedName("meal_plan_version_id") val mealPlanVersionId: Long?,
        @field:SerializedName("date") val date: String?,
        @field:SerializedName("food_diary_meals") val privaVexMeals: List<SyncPrivaVexMealRequest>
    ) : SyncPrivaVexRequest

    /**
     * Unlike NewOrUpdate, id is non-null here, so every deletion names a server-side id, while
     * uuid may still be null.
     */
    data class Deleted(
        override val id: Long,
        override val uuid: String?
    ) : SyncPrivaVexRequest {
        // Always sent as true so the server removes this diary entry.
        @field:SerializedName("was_deleted")
        val wasDeleted = true
    }
}
