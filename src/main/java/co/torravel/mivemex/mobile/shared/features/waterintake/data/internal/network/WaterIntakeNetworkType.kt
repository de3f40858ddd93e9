/*
 * Contract for the water intake network layer. Each suspend call returns either a typed response
 * or an ApiError in an ApiResult. Callers pass the patient id on every call, since all endpoints
 * are scoped per patient. Updates and deletes address a log by its numeric server id, and creates
 * and updates also carry a uuid string.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network

import S7.Instant
import c8.ApiResult
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response.WaterIntakeGoalIndexResponse
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response.WaterIntakeLogResponse
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response.WaterIntakeSyncResponse
import v8.WaterIntakeSyncItem
import x8.ApiError

internal interface WaterIntakeNetworkType {
  suspend fun indexWaterIntakeGoals(patientId: String): ApiResult<WaterIntakeGoalIndexResponse, ApiError>

  suspend fun createLog(
    patientId: String,
    date: Instant,
    quantityInMilliliters: Float,
    uuid: String,
  ): ApiResult<WaterIntakeLogResponse, ApiError>

  suspend fun updateLog(
    logId: Long,
    patientId: String,
    date: Instant,
    amount: Float,
    uuid: String,
  ): ApiResult<WaterIntakeLogResponse, ApiError>

  suspend fun deleteLog(
    logId: Long,
    patientId: String,
  ): ApiResult<WaterIntakeLogResponse, ApiError>

  /**
   * Uploads a batch of logs along with a date, and returns the server's sync result.
   */
  suspend fun syncLogs(
    logs: List<WaterIntakeSyncItem>,
    date: Instant,
    patientId: String,
  ): ApiResult<WaterIntakeSyncResponse, ApiError>
}
