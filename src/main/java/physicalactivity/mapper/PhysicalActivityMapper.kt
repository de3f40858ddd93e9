/*
 * Converts physical activity data between stored rows, the network response and domain models. Log
 * rows map to and from PhysicalActivityLog, with dates converted between stored values and
 * LocalDateTime. On the domain side a log refers to its activity by code, while the stored row
 * refers to it by local id. The response mapper also carries the translated names. An external
 * reference becomes an external log by matching its ordinal against the log type codes.
 */
package physicalactivity.mapper

import app.data.entity.PhysicalActivityEntity
import app.database.DateTimeUtils
import app.database.toLocalDateTime
import co.torravel.mivemex.enums.ExternalPhysicalActivityLogType
import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityResponse
import external.reference.ExternalReference
import physicalactivity.ExternalPhysicalActivityLog
import physicalactivity.PhysicalActivity
import physicalactivity.PhysicalActivityLog
import physicalactivity.PhysicalActivityWithTranslatedNames
import physicalactivity.entity.PhysicalActivityLog as PhysicalActivityLogEntity

/**
 * The caller supplies the resolved activity and the optional external log. The dirty flag feeds
 * isDeleted, and updatedAt3 feeds likedAt, which stays null when that column is null.
 */
internal fun PhysicalActivityLogEntity.toActivityLogEntity(
  activity: PhysicalActivity,
  externalLog: ExternalPhysicalActivityLog?
): PhysicalActivityLog = PhysicalActivityLog(
  id = recordId,
  remoteId = remoteId,
  createdAt = createdAt.toLocalDateTime(),
  updatedAt = updatedAt.toLocalDateTime(),
  steps = steps,
  distanceInMeters = distanceInMeters,
  durationInMinutes = durationInMinutes,
  energyInKCal = energyInKiloCalories,
  date = date.toLocalDateTime(),
  isSync = synced,
  isDeleted = dirty,
  isAutomaticLog = automaticLog,
  uuid = uuid,
  likedAt = updatedAt3?.toLocalDateTime(),
  alias = alias,
  externalPhysicalActivityLog = externalLog,
  physicalActivityCode = activity.code
)

/**
 * The stored row of a log: the activity is kept by its local id, likedAt in the third date column.
 */
internal fun PhysicalActivityLog.toLogEntity(activity: PhysicalActivityEntity): PhysicalActivityLogEntity =
  PhysicalActivityLogEntity(
    id, remoteId, steps, distanceInMeters, durationInMinutes, energyInKCal,
    DateTimeUtils.toDate(date), isSync, isDeleted, uuid,
    DateTimeUtils.toDate(createdAt), DateTimeUtils.toDate(updatedAt), likedAt?.let { DateTimeUtils.toDate(it) },
    alias, isAutomaticLog, activity.id
  )

internal fun PhysicalActivityResponse.toPhysicalActivity(): PhysicalActivityWithTranslatedNames {
  // Everything except the id comes from the nested attributes.
  val entity = PhysicalActivity(
    id = id,
    code = attributes.code,
    name = attributes.name,
    met = attributes.met,
    isDistanceActivity = attributes.isDistanceActivity,
    isSearchable = attributes.isSearchable
  )
  val translatedNames = attributes.translatedNames
  return PhysicalActivityWithTranslatedNames(entity, translatedNames.toMap())
}

/**
 * first throws NoSuchElementException when no ExternalPhysicalActivityLogType code equals the
 * reference's ordinal. linkedId becomes remoteId and linkedName becomes parameters.
 */
internal fun toActivityLog(reference: ExternalReference): ExternalPhysicalActivityLog {
  return ExternalPhysicalActivityLog(
    id = reference.recordId,
    externalId = reference.externalId,
    externalApplicationId = reference.externalApplicationId,
    externalPhysicalActivityLogType = ExternalPhysicalActivityLogType.values().first { it.code == reference.ordinal },
    remoteId = reference.linkedId,
    parameters = reference.linkedName,
    createdAt = reference.createdAt.toLocalDateTime(),
    updatedAt = reference.updatedAt.toLocalDateTime()
  )
}

/**
 * Copies the stored activity into the domain model field for field.
 */
internal fun PhysicalActivityEntity.toActivityEntity(): PhysicalActivity = PhysicalActivity(
  id = id,
  code = code,
  name = name,
  met = met,
  isDistanceActivity = isDistanceActivity,
  isSearchable = isSearchable
)
