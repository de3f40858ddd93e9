/*
 * Sync request body that pairs an after_updated_at timestamp with the diary changes to upload.
 */
package co.torravel.mivemex.privavex.network

import com.google.gson.annotations.SerializedName

data class SyncFoodDiariesRequest(
    @SerializedName("after_updated_at") val afterUpdatedAt: String?,
    @SerializedName("food_diaries") val foodDiaries: List<SyncPrivaVexRequest>
)
