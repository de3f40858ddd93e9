/*
 * Maps a water intake goal JSON record: id and type at the top level, with snake_case attribute
 * keys renamed to camelCase properties. Decoding the dates needs a LocalDate serializer registered
 * as contextual.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WaterIntakeGoalResponse(
  val id: Long,
  val type: String,
  val attributes: WaterIntakeLogResponseDataAttributes
) {
  @Serializable
  internal data class WaterIntakeLogResponseDataAttributes(
    @SerialName(value = "water_intake_id")
    @Contextual
    val waterIntakeId: Long,
    @SerialName(value = "start_date")
    @Contextual
    val startDate: LocalDate,
    @SerialName(value = "end_date")
    @Contextual
    val endDate: LocalDate?
  )
}
