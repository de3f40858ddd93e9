package co.torravel.mivemex.physicalactivity.data.network

import json.JsonKey

data class SyncPhysicalActivityLogRequestOptions(
    @field:JsonKey("after_updated_at") val afterUpdatedAt: String?,
) {
    /**
     * Always true, and excluded from equals because it sits outside the constructor.
     */
    @field:JsonKey("show_deleted") val showDeleted: Boolean = true
}
