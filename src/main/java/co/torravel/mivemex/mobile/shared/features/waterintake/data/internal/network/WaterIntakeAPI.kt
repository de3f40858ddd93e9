/*
 * Builds HTTP request descriptions for the water intake endpoints, all scoped under
 * patients/{patientId}. Each function chains path segments onto an HttpRequest builder and sets
 * the HTTP method. Write operations JSON-encode their request object into a text body with the
 * SerializationContext's json instance. The functions only build requests and send nothing.
 */
package co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network

import V7.HttpBody
import V7.HttpMethod
import V7.HttpRequest
import W7.RequestBuilder
import b8.SerializationContext
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request.CreateWaterIntakeLogRequest
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request.SyncWaterIntakeLogsRequest
import co.torravel.mivemex.mobile.shared.features.waterintake.data.internal.network.request.UpdateWaterIntakeLogRequest

internal class WaterIntakeAPI {
  companion object {
    /**
     * Shared by the four log endpoints so that they all append the same water_intake_logs segment.
     */
    private fun RequestBuilder.appendWaterIntakeLogsToPath(): RequestBuilder = apply { path("water_intake_logs") }

    /**
     * GET patients/{patientId}/water_intake_goals, with no body.
     */
    fun indexWaterIntakeGoals(patientId: String): HttpRequest {
      return HttpRequest {
        method(HttpMethod.GET)
        path("patients")
        path(patientId)
        path("water_intake_goals")
      }
    }

    /**
     * POST to patients/{patientId}/water_intake_logs, with the encoded create request as its body.
     */
    fun createWaterIntakeLog(
      patientId: String,
      request: CreateWaterIntakeLogRequest,
      serialization: SerializationContext,
    ): HttpRequest =
      HttpRequest {
        method(HttpMethod.POST)
        path("patients")
        path(patientId)
        appendWaterIntakeLogsToPath()
        body(
          HttpBody.Text(
            serialization.json.encodeToString(request)
          )
        )
      }

    /**
     * PATCH to the log's own path, taking the id from request.remoteId. For example, patient "42"
     * with remoteId 7 gives patients/42/water_intake_logs/7.
     */
    fun updateWaterIntakeLog(
      patientId: String,
      request: UpdateWaterIntakeLogRequest,
      serialization: SerializationContext,
    ): HttpRequest =
      HttpRequest {
        method(HttpMethod.PATCH)
        path("patients")
        path(patientId)
        appendWaterIntakeLogsToPath()
        pathSegments.add(request.remoteId.toString())
        body(
          HttpBody.Text(
            serialization.json.encodeToString(request)
          )
        )
      }

    /**
     * DELETE patients/{patientId}/water_intake_logs/{logId}, with no body.
     */
    fun deleteWaterIntakeLog(
      patientId: String,
      logId: Long,
    ): HttpRequest =
      HttpRequest {
        method(HttpMethod.DELETE)
        path("patients")
        path(patientId)
        appendWaterIntakeLogsToPath()
        pathSegments.add(logId.toString())
      }

    /**
     * POST the encoded batch to patients/{patientId}/water_intake_logs/sync.
     */
    fun syncWaterIntakeLog(
      patientId: String,
      request: SyncWaterIntakeLogsRequest,
      serialization: SerializationContext,
    ): HttpRequest {
      return HttpRequest {
        method(HttpMethod.POST)
        path("patients")
        path(patientId)
        appendWaterIntakeLogsToPath()
        path("sync")
        body(
          HttpBody.Text(
            serialization.json.encodeToString(request)
          )
        )
      }
    }
  }
}
