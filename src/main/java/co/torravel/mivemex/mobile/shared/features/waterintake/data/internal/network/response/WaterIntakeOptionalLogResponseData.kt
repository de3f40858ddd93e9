/*
 * Models one water-intake log record decoded from a network response, with an id and type wrapping
 * a nested attributes object.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WaterIntakeOptionalLogResponseData(
    val id: Long,
    val type: String,
    val attributes: WaterIntakeLogResponseDataAttributes
) {
    /**
     * Snake_case JSON keys map through SerialName, and the Contextual LocalDateTime fields need a
     * serializer registered in the Json module. The deletedAt and uuid fields may be null.
     */
    @Serializable
    internal data class WaterIntakeLogResponseDataAttributes(
        @SerialName("updated_at") @Contextual val updatedAt: LocalDateTime,
        @SerialName("created_at") @Contextual val createdAt: LocalDateTime,
        @SerialName("deleted_at") @Contextual val deletedAt: LocalDateTime?,
        @Contextual val date: LocalDateTime,
        @SerialName("quantity_in_milliliters") val quantityInMilliliters: Float,
        val uuid: String?
    )
}
