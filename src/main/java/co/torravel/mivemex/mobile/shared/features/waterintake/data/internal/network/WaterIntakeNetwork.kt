/*
 * Builds water-intake requests through WaterIntakeAPI, sends them with the injected HTTP client
 * and turns each reply into a result value. Every public method takes the same path: build the
 * request with the token, plus the shared serializer where a body is sent. It then calls
 * httpClient, converts the reply with toResult, decodes a success into the method's response type
 * and wraps any failure with a_2.b_2. The one serializer instance both encodes request bodies and
 * decodes replies. syncLogs first turns local log records into request entries and drops those
 * that yield no entry.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network

import V7.d_2
import b8.c_2
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request.CreateWaterIntakeLogRequest
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request.SyncWaterIntakeLogsRequest
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request.UpdateWaterIntakeLogRequest
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response.WaterIntakeGoalIndexResponse
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response.WaterIntakeLogResponse
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.response.WaterIntakeSyncResponse
import v8.b_2
import x8.a_2

/**
 * serialization is internal, not private, so other code in the same module can reach the very
 * instance used here for encoding and decoding.
 */
internal class WaterIntakeNetwork(
    internal val serialization: c_2,
    private val httpClient: V7.c_2
) : WaterIntakeNetworkType {

    /**
     * Only the token is sent here and no body is built, so serialization is used just to decode
     * the reply.
     */
    override suspend fun indexWaterIntakeGoals(token: String): c8.d_2<WaterIntakeGoalIndexResponse, a_2> =
        WaterIntakeAPI.indexWaterIntakeGoals(token).let {
            // The flag given to a_2.b_2 is false for d_2.e_2 and d_2.g_2 errors and true for any
            // other error; each method below repeats this rule.
            httpClient(it)
                .toResult()
                .map { response ->
                    response.decode<WaterIntakeGoalIndexResponse>(serialization)
                }
                .mapError { error ->
                    a_2.b_2(error, !(error is d_2.e_2 || error is d_2.g_2))
                }
        }

    /**
     * returnResponse is always true, and the reply is decoded as WaterIntakeSyncResponse.
     * displayUnit goes only into the options, while each entry carries its own unit.
     */
    override suspend fun syncLogs(
        logs: List<b_2>,
        displayUnit: S7.c_2,
        token: String
    ): c8.d_2<WaterIntakeSyncResponse, a_2> =
        WaterIntakeAPI.syncWaterIntakeLog(
            token = token,
            data = SyncWaterIntakeLogsRequest(
                logs = logs.createSyncLogs(),
                options = SyncWaterIntakeLogsRequest.Options(
                    returnResponse = true,
                    unit = displayUnit
                )
            ),
            serialization = serialization
        ).let {
            // Even when every log is dropped by createSyncLogs, the request is still sent with an
            // empty list.
            httpClient(it)
                .toResult()
                .map { response ->
                    response.decode<WaterIntakeSyncResponse>(serialization)
                }
                .mapError { error ->
                    a_2.b_2(error, !(error is d_2.e_2 || error is d_2.g_2))
                }
        }

    /**
     * date is passed through unchanged as a String; no format check happens in this method.
     */
    override suspend fun createLog(
        date: String,
        unit: S7.c_2,
        waterValue: Float,
        token: String
    ): c8.d_2<WaterIntakeLogResponse, a_2> =
        WaterIntakeAPI.createWaterIntakeLog(
            token = token,
            data = CreateWaterIntakeLogRequest(
                date = date,
                unit = unit,
                waterValue = waterValue
            ),
            serialization = serialization
        ).let {
            httpClient(it)
                .toResult()
                .map { response ->
                    response.decode<WaterIntakeLogResponse>(serialization)
                }
                .mapError { error ->
                    a_2.b_2(error, !(error is d_2.e_2 || error is d_2.g_2))
                }
        }

    /**
     * logId travels inside the request body as id, next to the new date, unit and value.
     */
    override suspend fun updateLog(
        logId: Long,
        date: String,
        unit: S7.c_2,
        waterValue: Float,
        token: String
    ): c8.d_2<WaterIntakeLogResponse, a_2> =
        WaterIntakeAPI.updateWaterIntakeLog(
            token = token,
            data = UpdateWaterIntakeLogRequest(
                id = logId,
                date = date,
                unit = unit,
                waterValue = waterValue
            ),
            serialization = serialization
        ).let {
            httpClient(it)
                .toResult()
                .map { response ->
                    response.decode<WaterIntakeLogResponse>(serialization)
                }
                .mapError { error ->
                    a_2.b_2(error, !(error is d_2.e_2 || error is d_2.g_2))
                }
        }

    /**
     * Only the token and logId are sent, yet the reply is still decoded as WaterIntakeLogResponse.
     */
    override suspend fun deleteLog(
        logId: Long,
        token: String
    ): c8.d_2<WaterIntakeLogResponse, a_2> =
        WaterIntakeAPI.deleteWaterIntakeLog(
            token = token,
            logId = logId
        ).let {
            httpClient(it)
                .toResult()
                .map { response ->
                    response.decode<WaterIntakeLogResponse>(serialization)
                }
                .mapError { error ->
                    a_2.b_2(error, !(error is d_2.e_2 || error is d_2.g_2))
                }
        }

    /**
     * mapNotNull drops every log for which createSyncLog returns null. For example, three logs
     * with ordinals 0, 3 and 1, where the third has a null b, produce a one-entry list.
     */
    private fun List<b_2>.createSyncLogs() = ArrayList(this.mapNotNull { log ->
        createSyncLog(log)
    })

    // Sync state by ordinal: 0 has no remote id yet, 1 and 2 need one, 3 sends nothing
    private fun createSyncLog(log: b_2) = when (log.d.ordinal) {
        // A log in this state carries idLog null and deleted false, with date, unit and value
        // taken from a, f and c.
        0 -> {
            SyncWaterIntakeLogsRequest.Log(
                idLog = null,
                date = log.a,
                deleted = false,
                unit = log.f,
                value = log.c
            )
        }

        // If b is null, this branch yields null, so the log is left out of the sync without any
        // error.
        1 -> {
            log.b?.let { idHDLog ->
                SyncWaterIntakeLogsRequest.Log(
                    idLog = idHDLog,
                    date = log.a,
                    deleted = false,
                    unit = log.f,
                    value = log.c
                )
            }
        }

        // This branch matches branch 1 except that deleted is true; unit and value are still sent.
        2 -> {
            log.b?.let { idHDLog ->
                SyncWaterIntakeLogsRequest.Log(
                    idLog = idHDLog,
                    date = log.a,
                    deleted = true,
                    unit = log.f,
                    value = log.c
                )
            }
        }

        // Returning null here makes createSyncLogs skip the log.
        3 -> {
            null
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
