/*
 * Room embeds the localized row and loads the one PhysicalActivityEntity whose
 * physical_activity_id matches it; the field is non-null.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class LocalizedPhysicalActivityWithPhysicalActivity(
    @Embedded
    val localizedPhysicalActivityEntity: LocalizedPhysicalActivityEntity,
    @Relation(
        parentColumn = "physical_activity_id",
        entityColumn = "physical_activity_id",
    )
    val physicalActivity: PhysicalActivityEntity,
)
