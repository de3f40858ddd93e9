/*
 * JSON body for creating a water intake log. The date is encoded by whatever Instant serializer
 * the serialization context registers, and the amount goes under quantity_in_milliliters.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request

import S7.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CreateWaterIntakeLogRequest(
  val uuid: String,
  @Contextual val date: Instant,
  @SerialName("quantity_in_milliliters") val quantityInMilliliters: Float,
)
