/*
 * Turns activities carrying per-language names into activity rows and localized-name rows, then
 * writes both sets in a single runInTransaction block. All conversion happens in memory first, so
 * the transaction block holds only the two bulk inserts, with activity rows going in before their
 * translated names.
 */
package physicalactivity.manager

import app.data.entity.LocalizedPhysicalActivityEntity
import app.data.entity.PhysicalActivityEntity
import physicalactivity.PhysicalActivityWithTranslatedNames
import java.util.Locale

internal class InsertActivitiesSuspend(
    private val activities: Array<out PhysicalActivityWithTranslatedNames>,
    private val manager: PhysicalActivityManagerImpl
) {
    suspend operator fun invoke() {
        val activityEntities = mutableListOf<PhysicalActivityEntity>()
        val translatedEntities = mutableListOf<LocalizedPhysicalActivityEntity>()
        activities.forEach { physicalActivityWithTranslatedNames ->
            val physicalActivity = physicalActivityWithTranslatedNames.physicalActivity
            activityEntities.add(
                PhysicalActivityEntity(
                    id = physicalActivity.id,
                    code = physicalActivity.code,
                    name = physicalActivity.name,
                    met = physicalActivity.met,
                    isDistanceActivity = physicalActivity.isDistanceActivity,
                    isSearchable = physicalActivity.isSearchable
                )
            )

            translatedEntities += physicalActivityWithTranslatedNames.translatedNames.map {
                var translateName = it.value
                // Only the first character is uppercased, using the root locale so the result does
                // not depend on the device locale, for example "caminar" becomes "Caminar"; the
                // isNotEmpty check keeps index 0 from throwing on an empty name.
                if (translateName.isNotEmpty()) {
                    translateName = translateName[0].toString()
                        .uppercase(Locale.ROOT) + translateName.substring(1)
                }

                // Each map entry becomes one row: the key is stored as code, tied to its activity
                // through the activity id.
                LocalizedPhysicalActivityEntity(
                    physicalActivityId = physicalActivity.id,
                    code = it.key,
                    name = translateName
                )
            }
        }

        manager.transactionRunner.runInTransaction {
            manager.remoteCatalog.insertAll(*activityEntities.toTypedArray())
            manager.exerciseSource.insertAll(*translatedEntities.toTypedArray())
        }
    }
}
