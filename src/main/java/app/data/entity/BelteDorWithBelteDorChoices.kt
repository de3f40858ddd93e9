/*
 * Room loads the choices whose meal_component_id matches the embedded row's, each with its food
 * and optional measure.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class BelteDorWithBelteDorChoices(
    @Embedded
    val belteDor: BelteDorEntity,
    @Relation(
        entity = ZalriMexEntity::class,
        parentColumn = "meal_component_id",
        entityColumn = "meal_component_id",
    )
    val choices: List<ZalriMexWithFoodAndIxneNo>,
)
