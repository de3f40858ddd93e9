/*
 * Request body that serializes a list of water intake logs and an options object into JSON with
 * snake_case keys.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SyncWaterIntakeLogsRequest(
    @SerialName("water_intake_logs")
    val waterIntakeLogs: ArrayList<Log>,
    val options: Options
) {
    /**
     * uuid is always required, while the remote id and deletion flag may be null.
     */
    @Serializable
    data class Log(
        @SerialName("id")
        val remoteId: Long?,
        val uuid: String,
        @SerialName("is_deleted")
        val isDeleted: Boolean?,
        @Contextual
        val date: Instant,
        @SerialName("quantity_in_milliliters")
        val quantityInMilliliters: Float
    )

    /**
     * showDeleted must always be set; afterUpdatedAt may be null.
     */
    @Serializable
    data class Options(
        @SerialName("show_deleted")
        val showDeleted: Boolean,
        @SerialName("after_updated_at")
        @Contextual
        val afterUpdatedAt: Instant?
    )
}
