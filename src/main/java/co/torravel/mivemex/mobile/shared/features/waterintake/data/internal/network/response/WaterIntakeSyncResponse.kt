/*
 * Wraps the sync response's data array of decoded water-intake log records.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response

import kotlinx.serialization.Serializable

@Serializable
internal data class WaterIntakeSyncResponse(
    val data: ArrayList<WaterIntakeOptionalLogResponseData>
)
