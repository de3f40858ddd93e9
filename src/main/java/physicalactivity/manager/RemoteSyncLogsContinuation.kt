/*
 * Sends pending local physical activity log edits to the server in one sync request and converts
 * the reply into log objects. Each pending log becomes a create, delete or update request, and the
 * optional updatedAt becomes a filter date in the request options. The call through the manager's
 * service is awaited. Every element returned is mapped back into a PhysicalActivityLog, with its
 * dates parsed to LocalDateTime and any external log rebuilt. The caller receives this new list,
 * not the input list.
 */
package physicalactivity.manager

import com.google.gson.JsonParser
import app.database.DateTimeUtils
import co.torravel.mivemex.enums.ExternalPhysicalActivityLogType
import physicalactivity.ExternalPhysicalActivityLog
import physicalactivity.PhysicalActivityLog
import co.torravel.mivemex.physicalactivity.data.network.ExternalPhysicalActivityLogRequest
import co.torravel.mivemex.physicalactivity.data.network.SyncCreatePhysicalActivityLogRequest
import co.torravel.mivemex.physicalactivity.data.network.SyncDeletePhysicalActivityLogRequest
import co.torravel.mivemex.physicalactivity.data.network.SyncPhysicalActivityLogRequest
import co.torravel.mivemex.physicalactivity.data.network.SyncPhysicalActivityLogRequestOptions
import co.torravel.mivemex.physicalactivity.data.network.SyncSinglePhysicalActivityLogRequest
import co.torravel.mivemex.physicalactivity.data.network.SyncUpdatePhysicalActivityLogRequest
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import kotlinx.coroutines.rx3.await
import java.time.LocalDateTime

suspend fun remoteSyncLogs(
  pendingSyncEdits:
    List<PhysicalActivityLog>,
  updatedAt: LocalDateTime?,
  manager:
    PhysicalActivityManagerImpl,
  patientId: Long
):
  List<PhysicalActivityLog> {
  // Logs without a remote id are created, deleted ones are removed, the rest are updated.
  val requests = pendingSyncEdits.map { log ->
    val remoteId = log.remoteId
    val request: SyncSinglePhysicalActivityLogRequest
    // A log with no remote id is sent as a create even if isDeleted is set, because this branch is
    // tested first.
    if (remoteId == null) {
      val date = DateTimeUtils.formatDateTime(DateTimeUtils.toOffsetDateTime(log.date))
      // Creation requires a uuid; a null uuid throws here, and because all requests are built
      // first, nothing is sent.
      val uuid = log.uuid!!
      val external = log.externalPhysicalActivityLog
      val externalRequest: ExternalPhysicalActivityLogRequest?
      if (external != null) {
        val data = external.parameters
        // Stored parameters text is parsed as JSON, and malformed text makes parseString throw;
        // with no parameters JsonNull is sent, so the request always carries a JSON element.
        val json: JsonElement =
          (if (data != null) JsonParser.parseString(data) else JsonNull.INSTANCE)!!
        externalRequest = ExternalPhysicalActivityLogRequest(
          external.externalId,
          external.externalApplicationId,
          external.externalPhysicalActivityLogType.code,
          json
        )
      } else {
        externalRequest = null
      }
      request = SyncCreatePhysicalActivityLogRequest(
        date,
        log.physicalActivityCode,
        log.durationInMinutes,
        log.isAutomaticLog,
        log.distanceInMeters,
        log.energyInKCal,
        uuid,
        externalRequest,
        log.alias
      )
    } else if (log.isDeleted) {
      // Deleting a log that already exists on the server needs only its remote id.
      request = SyncDeletePhysicalActivityLogRequest(remoteId)
    } else {
      // Updates send only date, duration, distance and energy; activity code, alias, automatic
      // flag and external data are not included.
      request = SyncUpdatePhysicalActivityLogRequest(
        remoteId,
        DateTimeUtils.formatDateTime(DateTimeUtils.toOffsetDateTime(log.date)),
        log.durationInMinutes,
        log.distanceInMeters,
        log.energyInKCal
      )
    }
    request
  }

  // With no updatedAt, the options carry a null filter date.
  val filterDate = if (updatedAt != null) {
    DateTimeUtils.formatDateTime(DateTimeUtils.toOffsetDateTime(updatedAt))
  } else {
    null
  }
  val options = SyncPhysicalActivityLogRequestOptions(filterDate)
  val syncRequest = SyncPhysicalActivityLogRequest(requests, options)
  // await suspends until the Rx result arrives and rethrows its error, so a failed call throws out
  // of this function.
  val response = manager.service.syncPhysicalActivityLogs(patientId, syncRequest).await()

  return response.data.map { element ->
    val id = element.id
    // createdAt and updatedAt must be present in each element; a null throws and aborts the whole
    // mapping.
    val createdAt = DateTimeUtils.toLocalDateTime(DateTimeUtils.parseDateTime(element.attributes.createdAt!!))
    val updatedAtTime = DateTimeUtils.toLocalDateTime(DateTimeUtils.parseDateTime(element.attributes.updatedAt!!))
    val alias = element.attributes.alias
    val distanceInMeters = element.attributes.distanceInMeters
    val durationInMinutes = element.attributes.durationInMinutes
    val energyInKiloCalories = element.attributes.energyInKiloCalories
    val physicalActivityCode = element.attributes.physicalActivityCode
    val date = DateTimeUtils.toLocalDateTime(DateTimeUtils.parseDateTime(element.attributes.date))
    val deletedAt = element.attributes.deletedAt?.let { DateTimeUtils.toLocalDateTime(DateTimeUtils.parseDateTime(it)) }
    // A returned log counts as deleted exactly when deletedAt is present.
    val isDeleted = element.attributes.deletedAt != null
    val automaticLog = element.attributes.isAutomaticLog
    val externalResponse = element.attributes.externalPhysicalActivityLog
    val externalLog = if (externalResponse != null) {
      val externalId = externalResponse.externalId
      val externalApplicationId = externalResponse.externalApplicationId
      val externalCreatedAt = DateTimeUtils.toLocalDateTime(DateTimeUtils.parseDateTime(externalResponse.createdAt))
      val externalUpdatedAt = DateTimeUtils.toLocalDateTime(DateTimeUtils.parseDateTime(externalResponse.updatedAt))
      val externalRemoteId = externalResponse.id
      val typeId = externalResponse.externalPhysicalActivityLogTypeId
      // first throws NoSuchElementException when no enum value has the returned type id.
      val type = ExternalPhysicalActivityLogType.values().first { it.code == typeId }
      ExternalPhysicalActivityLog(
        null,
        externalId,
        externalApplicationId,
        type,
        externalRemoteId,
        null,
        externalCreatedAt,
        externalUpdatedAt
      )
    } else {
      null
    }
    val likedAtText = element.attributes.likedAt
    val likedAt = if (likedAtText != null) {
      DateTimeUtils.toLocalDateTime(DateTimeUtils.parseDateTime(likedAtText))
    } else {
      null
    }
    val uuid = element.attributes.uuid
    // Every returned entry is marked isSync, whether it was created, updated or deleted.
    PhysicalActivityLog(
      remoteId = id,
      createdAt = createdAt,
      updatedAt = updatedAtTime,
      distanceInMeters = distanceInMeters,
      durationInMinutes = durationInMinutes,
      energyInKCal = energyInKiloCalories,
      date = date,
      deletedAt = deletedAt,
      isSync = true,
      isDeleted = isDeleted,
      isAutomaticLog = automaticLog,
      uuid = uuid,
      likedAt = likedAt,
      alias = alias,
      externalPhysicalActivityLog = externalLog,
      physicalActivityCode = physicalActivityCode,
    )
  }
}
