package physicalactivity.mapper

import app.data.entity.PhysicalActivityEntity
import app.database.toLocalDateTime
import co.torravel.mivemex.enums.ExternalPhysicalActivityLogType
import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityResponse
import external.reference.ExternalReference
import physicalactivity.ExternalPhysicalActivityLog
import physicalactivity.PhysicalActivity
import physicalactivity.PhysicalActivityLog
import physicalactivity.PhysicalActivityWithTranslatedNames
import physicalactivity.local.PhysicalActivityLogEntity

/**
 * Only the activity's code is copied into the log, and a null externalLog stays null. localDate is
 * converted only when present.
 */
internal fun PhysicalActivityLogEntity.toPhysicalActivityLog(
  activity: PhysicalActivity,
  externalLog: ExternalPhysicalActivityLog?
): PhysicalActivityLog = PhysicalActivityLog(
  id = id,
  remoteId = remoteId,
  createdAt = createdAt.toLocalDateTime(),
  updatedAt = updatedAt.toLocalDateTime(),
  steps = steps,
  distanceInMeters = distanceInMeters,
  durationInMinutes = durationInMinutes,
  energyInKiloCalories = energyInKiloCalories,
  date = date.toLocalDateTime(),
  synced = synced,
  dirty = dirty,
  automaticLog = automaticLog,
  uuid = uuid,
  localDate = localDate?.toLocalDateTime(),
  alias = alias,
  externalPhysicalActivityLog = externalLog,
  physicalActivityCode = activity.code
)

/**
 * id comes from the response itself and the remaining fields from attributes. The translated names
 * travel beside the entity rather than inside it.
 */
internal fun PhysicalActivityResponse.toPhysicalActivity(): PhysicalActivityWithTranslatedNames {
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
 * type is the ExternalPhysicalActivityLogType whose code equals reference.ordinal. first throws
 * NoSuchElementException when no code matches, so an unknown value fails the whole mapping.
 */
internal fun toActivityLog(reference: ExternalReference): ExternalPhysicalActivityLog {
  return ExternalPhysicalActivityLog(
    id = reference.id,
    externalId = reference.externalId,
    externalApplicationId = reference.externalApplicationId,
    type = ExternalPhysicalActivityLogType.values().first { it.code == reference.ordinal },
    linkedId = reference.linkedId,
    linkedName = reference.linkedName,
    createdAt = reference.createdAt.toLocalDateTime(),
    updatedAt = reference.updatedAt.toLocalDateTime()
  )
}

internal fun PhysicalActivityEntity.toActivityEntity(): PhysicalActivity = PhysicalActivity(
  id = id,
  code = code,
  name = name,
  met = met,
  isDistanceActivity = isDistanceActivity,
  isSearchable = isSearchable
)
