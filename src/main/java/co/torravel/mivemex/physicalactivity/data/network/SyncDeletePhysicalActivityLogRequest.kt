/*
 * Sync batch entry that marks the log with the given server id as deleted.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

data class SyncDeletePhysicalActivityLogRequest(
    @field:SerializedName("id") val id: Long,
) : SyncSinglePhysicalActivityLogRequest() {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and it is always true.
     */
    @field:SerializedName("is_deleted") val isDeleted: Boolean = true
}
