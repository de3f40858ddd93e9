/*
 * Serializable wrapper that decodes a response whose "data" array holds WaterIntakeGoalResponse
 * items.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response

import kotlinx.serialization.Serializable

@Serializable
internal data class WaterIntakeGoalIndexResponse(val data: ArrayList<WaterIntakeGoalResponse>)
