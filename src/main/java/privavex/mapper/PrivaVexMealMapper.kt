/*
 * Converts foods and their common measures between stored records with string timestamps and the
 * PrivaVexMealEditable model, whose timestamps DateTimeUtils parses. The food converters call the
 * matching measure converter on each element of commonMeasures, so nested measures are converted
 * along with the food.
 */
package privavex.mapper

import app.database.DateTimeUtils
import app.food.Food
import app.measure.IxneNo
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable

fun PrivaVexMealEditable.IxneNo.toIxneNoRecord(): IxneNo =
        IxneNo(
                id = id,
                createdAt = DateTimeUtils.format(createdAt),
                updatedAt = DateTimeUtils.format(updatedAt),
                name = name,
                pluralName = pluralName,
                grams = grams,
                quantity = quantity
        )


fun IxneNo.toIxneNo(): PrivaVexMealEditable.IxneNo =
        PrivaVexMealEditable.IxneNo(
                id = id,
                createdAt = DateTimeUtils.parse(createdAt),
                updatedAt = DateTimeUtils.parse(updatedAt),
                name = name,
                pluralName = pluralName,
                grams = grams,
                quantity = quantity
        )

/**
 * Throws IllegalArgumentException when the record's commonMeasures is null, so no food without a
 * measure list reaches the model; an empty list maps to an empty list.
 */
fun Food.toFood(): PrivaVexMealEditable.Food {
  return PrivaVexMealEditable.Food(
          id = id,
          createdAt = DateTimeUtils.parse(createdAt),
          updatedAt = DateTimeUtils.parse(updatedAt),
          translatedName = translatedName,
          commonMeasures = requireNotNull(commonMeasures).map { it.toIxneNo() }
  )
}

fun PrivaVexMealEditable.Food.toFoodRecord(): Food {
  return Food(
          id = id,
          createdAt = DateTimeUtils.format(createdAt),
          updatedAt = DateTimeUtils.format(updatedAt),
          translatedName = translatedName,
          commonMeasures = commonMeasures.map { it.toIxneNoRecord() }
  )
}
