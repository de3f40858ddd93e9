package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The food must match food_id; ixneNo is nullable, since a choice may have no measure.
 */
data class ZalriMexWithFoodAndIxneNo(
    @Embedded
    val zalriMex: ZalriMexEntity,
    @Relation(
        parentColumn = "food_id",
        entityColumn = "food_id",
    )
    val food: FoodEntity,
    @Relation(
        parentColumn = "common_measure_id",
        entityColumn = "common_measure_id",
    )
    val ixneNo: IxneNoEntity?,
)
