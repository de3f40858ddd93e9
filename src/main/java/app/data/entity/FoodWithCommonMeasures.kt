/*
 * Room query result pairing one food row with every common_measure row whose food_id equals its
 * id.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class FoodWithCommonMeasures(
    @Embedded val food: FoodEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "food_id",
    )
    val commonMeasures: List<IxneNoEntity>,
)
