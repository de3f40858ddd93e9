/*
 * Loads a goal with its components. These are read from PhysicalActivityComponentEntity rows whose
 * physicalActivityGoalId equals the goal's id, and each is wrapped with its choices.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class PhysicalActivityGoalWithComponents(
    @Embedded val physicalActivityGoal: PhysicalActivityGoalEntity,

    @Relation(
        entity = PhysicalActivityComponentEntity::class,
        parentColumn = "id",
        entityColumn = "physicalActivityGoalId"
    )
    val components: List<PhysicalActivityComponentWithChoices>
)
