/*
 * Top-level sync request body that pairs the pending log changes with the sync options.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

/**
 * The sealed element type lets create, update and delete entries be mixed in one list.
 */
data class SyncPhysicalActivityLogRequest(
    @field:SerializedName("activities_to_sync") val logs: List<SyncSinglePhysicalActivityLogRequest>,
    @field:SerializedName("options") val options: SyncPhysicalActivityLogRequestOptions,
)
