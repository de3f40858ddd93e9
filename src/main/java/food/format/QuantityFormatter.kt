/*
 * Describes a plain count of a food by pairing the amount with a plural-aware unit word, the
 * article and the capitalized food name.
 */
package food.format

import android.content.Context
import app.android.LocaleFormatter
import app.food.Food
import java.math.RoundingMode
import java.text.DecimalFormat

class QuantityFormatter(val articles: ArticleFormatter, val foodUtils: FoodCoroutineUtils, val context: Context) {

    fun describeQuantity(food: Food, quantity: Float): String {
        val foodName = FoodCoroutineUtils.capitalizeFoodName(food)
        val article = articles.articleFor(foodName)
        val measureName = context.resources.getQuantityString(co.torravel.mivemex.R.plurals.units_times, quantity.toInt())
        // Whole numbers use the rounded-up formatter, and others keep one decimal rounded half up,
        // so 1.75 prints as 1.8.
        val amount = when (quantity % 1) {
            0f -> LocaleFormatter.formatRoundedUp(quantity.toDouble())
            else -> DecimalFormat("#.#").also { it.roundingMode = RoundingMode.HALF_UP }.format(quantity)
        }
        return "$amount $measureName $article$foodName"
    }
}
