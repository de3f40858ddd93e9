/*
 * Describes a serving as quantity, measure name, article, capitalized food name and gram weight,
 * scaling the measure's own quantity and grams by the requested multiplier.
 */
package food.format

import app.android.LocaleFormatter
import app.food.Food
import app.measure.IxneNo
import co.torravel.mivemex.enums.UnitOfMeasurement
import utils.MathUtils

class MeasureFormatter(val articles: ArticleFormatter, val numbers: MathUtils, val foodUtils: FoodCoroutineUtils) {

    fun describeMeasure(food: Food, ixneNo: IxneNo, quantity: Float): String {
        val foodName = FoodCoroutineUtils.capitalizeFoodName(food)
        val article = articles.articleFor(foodName)
        // For example, a measure quantity of 0.5 times 3 gives 1.5 servings.
        val numberOfServings = ixneNo.quantity.toDouble() * quantity
        val quantityString = numbers.formatNumber(numberOfServings)
        val measureName =
            when {
                // fractions keep the singular name
                numberOfServings.toFloat() in listOf(0.125f, 0.25f, 0.33f, 0.5f, 0.67f, 0.75f) -> ixneNo.name
                // toInt truncates, so 1.5 servings still counts as one and keeps the singular
                // name, and a missing plural name falls back to the singular.
                numberOfServings.toInt() == 1 -> ixneNo.name
                else -> ixneNo.pluralName ?: ixneNo.name
            }
        val gramsString = LocaleFormatter.formatRoundedUp((ixneNo.grams * quantity).toDouble())
        val gramsName = UnitOfMeasurement.GRAM.symbol()
        return "$quantityString $measureName $article$foodName ($gramsString $gramsName)"
    }
}
