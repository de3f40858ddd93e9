/*
 * Models one water intake log as decoded from a network response, with the id and type at the top
 * level and the log's values nested under attributes.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response

import S7.DateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WaterIntakeLogResponseData(
    val id: Long,
    val type: String,
    val attributes: WaterIntakeLogResponseDataAttributes,
) {
    @Serializable
    data class WaterIntakeLogResponseDataAttributes(
        @SerialName("updated_at")
        @Contextual
        val updatedAt: DateTime,
        @SerialName("created_at")
        @Contextual
        val createdAt: DateTime,
        @SerialName("deleted_at")
        @Contextual
        val deletedAt: DateTime?,
        @Contextual
        val date: DateTime,
        @SerialName("quantity_in_milliliters")
        val quantityInMilliliters: Float,
        val uuid: String,
    )
}
