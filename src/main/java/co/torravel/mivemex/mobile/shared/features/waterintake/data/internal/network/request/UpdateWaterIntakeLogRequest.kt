/*
 * Serializable request body for updating a water intake log, sending the remote id under the JSON
 * key "id".
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request

import S7.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateWaterIntakeLogRequest(
    @SerialName("id")
    val remoteId: Long,
    val uuid: String,
    @Contextual
    val date: LocalDate,
    @SerialName("quantity_in_milliliters")
    val quantityInMilliliters: Float
)
