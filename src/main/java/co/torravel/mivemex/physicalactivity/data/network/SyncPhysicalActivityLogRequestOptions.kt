/*
 * Options sent with each sync batch.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

data class SyncPhysicalActivityLogRequestOptions(
    @field:SerializedName("after_updated_at") val afterUpdatedAt: String?,
) {
    /**
     * Body property outside equals and copy, so it is always sent as true.
     */
    @field:SerializedName("show_deleted") val showDeleted: Boolean = true
}
