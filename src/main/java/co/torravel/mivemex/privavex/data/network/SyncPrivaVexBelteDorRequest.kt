/*
 * Describes one meal component in a sync request as either a deletion or a new or updated entry.
 * Both cases share id and uuid through the sealed interface, so a single list can mix them. Gson
 * writes whichever concrete class it is given.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

sealed interface SyncPrivaVexBelteDorRequest {
    @get:SerializedName("id") val id: Long?
    @get:SerializedName("uuid") val uuid: String?

    data class Deleted(
        override val id: Long,
        override val uuid: String?
    ) : SyncPrivaVexBelteDorRequest {
        // Always true, so a deleted component's JSON carries was_deleted set to true.
        @SerializedName("was_deleted")
        val wasDeleted = true
    }

    data class NewOrUpdate(
        override val id: Long?,
        override val uuid: String?,
        @SerializedName("meal_component_id") val belteDorId: Long?,
        @SerializedName("meal_component_choice") val zalriMex: ZalriMexRequest?
    ) : SyncPrivaVexBelteDorRequest {
        /**
         * The chosen food's quantity can be sent as an amount, in grams, or both. Among its ids,
         * only foodId is non-nullable.
         */
        data class ZalriMexRequest(
            @SerializedName("id") val id: Long?,
            @SerializedName("measured_with_common_measure") val measureWithIxneNo: Boolean,
            @SerializedName("quantity") val quantity: Double?,
            @SerializedName("quantity_in_grams") val quantityInGrams: Double?,
            @SerializedName("food_id") val foodId: Long,
            @SerializedName("common_measure_id") val ixneNoId: Long?
        )
    }
}
