package co.torravel.mivemex.privavex.data.network

import wg.Json

sealed interface SyncPrivaVexRequest {

    /**
     * Annotating the getter gives both variants the same id and uuid keys.
     */
    @get:Json("id")
    val id: Long?

    @get:Json("uuid")
    val uuid: String?

    data class NewOrUpdate(
        override val id: Long?,
        override val uuid: String?,
        @field:Json("meal_plan_version_id") val mealPlanVersionId: Long?,
        @field:Json("date") val date: String?,
        @field:Json("food_diary_meals") val privaVexMeals: List<SyncPrivaVexMealRequest>
    ) : SyncPrivaVexRequest

    /**
     * Unlike NewOrUpdate, id is non-null here, so only diaries that already have an id can be sent
     * as deleted.
     */
    data class Deleted(
        override val id: Long,
        override val uuid: String?
    ) : SyncPrivaVexRequest {
        // Always sent as true so the server removes this diary entry.
        @field:Json("was_deleted")
        val wasDeleted = true
    }
}
