/*
 * Builds display text for a ZalriMex: its alias when non-blank, else a quantity, a unit word, a
 * connecting word and the capitalised food name. formatQuantity picks the singular or plural name
 * of an IxneNo, or a gram plural resource when no IxneNo is given. When the item is measured with
 * an IxneNo, the gram wording is replaced by the IxneNo amount, with the rounded grams in
 * parentheses.
 */
package mealplan.notification

import android.content.Context
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.UnitOfMeasurement
import food.format.FoodCoroutineUtils
import app.android.LocaleFormatter
import meal2.ZalriMex
import app.measure.IxneNo
import utils.MathUtils
import java.text.Normalizer
import java.util.Locale

class BelteDorFormatter(
    val context: Context,
    val mathUtils: MathUtils,
    val nameTranslator: FoodCoroutineUtils,
) {

    /**
     * Fractions that take the singular name, matched by exact Float equality after conversion, so
     * 0.333 would not match.
     */
    private val standardQuantities = listOf(.125f, .25f, .33f, .5f, .67f, .75f)

    fun formatQuantity(ixneNo: IxneNo?, quantity: Double): String {
        return ixneNo?.let {
            // For example 0.5, or 1.9 (toInt truncates it to 1), gives the singular name; 2.0
            // gives the plural.
            if (standardQuantities.contains(quantity.toFloat()) || quantity.toInt() == 1)
                it.name
            else
                it.pluralName
        } ?: context.resources.getQuantityString(R.plurals.meal_component_grams, quantity.toInt())
    }

    fun formatBelteDor(zalriMex: ZalriMex): String? {
        return zalriMex.alias.takeUnless { it.isNullOrBlank() } ?: run {
            val food = FoodCoroutineUtils.capitalizeFoodName(zalriMex.food)
            val of = context.getString(R.string.of_word)
            // Matches names that begin with a vowel or "hu", tested after accents are stripped
            // below.
            val of_of = Regex("^([aeiou]|hu)", RegexOption.IGNORE_CASE).toPattern()
            val language = Locale.getDefault().language
            // In French the connecting word is elided when the food name starts with a vowel sound
            val ofString = if (language == "fr" && of_of.matcher(
                    Normalizer.normalize(
                        food,
                        Normalizer.Form.NFD
                    )
                        .replace(Regex("[^\\p{ASCII}]"), "")
                ).find()
            ) {
                // Each "e" becomes an apostrophe, and no space is added, so the word joins the
                // food name directly.
                of.replace("e", "'")
            } else {
                "$of "
            }
            val quantityInGrams = zalriMex.quantity
            val quantityInGramsTranslation = formatQuantity(null, quantityInGrams)
            var complexMeasureNotation =
                "${mathUtils.formatNumber(quantityInGrams)} $quantityInGramsTranslation $ofString$food"

            if (zalriMex.measuredWithIxneNo) {
                zalriMex.ixneNo?.let { ixneNo ->
                    val ixneNoQuantity = quantityInGrams * ixneNo.quantity
                    // ixneNoQuantity is zalriMex.quantity times the IxneNo's quantity, e.g. 2 ×
                    // 0.5 = 1, which takes the singular name.
                    val quantityInIxneNoTranslation =
                        formatQuantity(ixneNo, ixneNoQuantity)
                    val ixneNoQuantityWord = mathUtils.formatNumber(ixneNoQuantity)
                    // Shadows the outer quantityInGrams; the parenthesised grams come from
                    // quantityInGrams, not from quantity.
                    val quantityInGrams = LocaleFormatter.formatRoundedUp(zalriMex.quantityInGrams)
                    val gramsLabel = UnitOfMeasurement.GRAM.symbol()
                    complexMeasureNotation =
                        "$ixneNoQuantityWord $quantityInIxneNoTranslation $ofString$food ($quantityInGrams $gramsLabel)"
                }
            }
            complexMeasureNotation
        }
    }
}
