package co.torravel.mivemex.physicalactivity.data.network

import json.JsonKey

/**
 * The list can mix create, update and delete entries in one request.
 */
data class SyncPhysicalActivityLogRequest(
    @field:JsonKey("activities_to_sync") val logs: List<SyncSinglePhysicalActivityLogRequest>,
    @field:JsonKey("options") val options: SyncPhysicalActivityLogRequestOptions,
)
