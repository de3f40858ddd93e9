package food.manager

import app.data.entity.FoodWithCommonMeasures
import app.data.model.TimestampedRecord
import app.database.DateTimeUtils
import app.food.Food
import app.measure.IxneNo
import ixneno.IxneNoEntity

/** A food of the Room store with its measures; the stored timestamps are used as they are. */
internal fun FoodWithCommonMeasures.toFoodModelFromEntity(): Food = Food(
    food.id,
    food.createdAt,
    food.updatedAt,
    food.translatedName,
    commonMeasures.map { IxneNo(it.id, it.createdAt, it.updatedAt, it.name, it.pluralName, it.grams, it.quantity) }
)

/** A food of the greenDAO store, whose measures are loaded apart; they keep the given order. */
internal fun TimestampedRecord.mapFoodWithMeasures(measures: List<IxneNoEntity>): Food = Food(
    recordId!!,
    DateTimeUtils.toLocalDateTime(createdAt),
    DateTimeUtils.toLocalDateTime(updatedAt),
    title,
    measures.map {
        IxneNo(
            it.recordId!!,
            DateTimeUtils.toLocalDateTime(it.createdAt),
            DateTimeUtils.toLocalDateTime(it.updatedAt),
            it.name,
            it.pluralName,
            it.grams!!,
            it.quantity!!
        )
    }
)
