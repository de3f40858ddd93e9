/*
 * Request body for a sync call that holds the diary entries to send and a nullable
 * after_updated_at string.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.annotations.SerializedName

data class SyncFoodDiariesRequest(
    @SerializedName("after_updated_at") val afterUpdatedAt: String?,
    @SerializedName("food_diaries") val foodDiaries: List<SyncPrivaVexRequest>
)
