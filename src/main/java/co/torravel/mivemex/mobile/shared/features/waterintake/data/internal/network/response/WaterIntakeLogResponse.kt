/*
 * Maps a JSON body whose top-level data key holds one water intake log record.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response

import kotlinx.serialization.Serializable

@Serializable
internal data class WaterIntakeLogResponse(
  val data: WaterIntakeLogResponseData
)
