package co.torravel.mivemex.physicalactivity.data.network

import json.JsonKey

data class SyncDeletePhysicalActivityLogRequest(
    @field:JsonKey("id") val id: Long,
) : SyncSinglePhysicalActivityLogRequest() {
    /**
     * Declared outside the constructor, so always true and excluded from equals and copy.
     */
    @field:JsonKey("is_deleted") val isDeleted: Boolean = true
}
