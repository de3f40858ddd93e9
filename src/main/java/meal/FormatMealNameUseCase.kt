/*
 * Builds a meal's display name: a non-blank custom name wins, otherwise the meal type's localized
 * label is used, with an ordinal in front when the repository reports a position.
 */
package meal

import android.content.Context
import app.android.LocaleFormatter.getOrdinalNumber
import app.android.LocaleFormatter.isGermanLocale
import app.meal.Meal
import java.util.Locale
import meal.manager.MealSource
import meal.manager.MealSourceRepository

class FormatMealNameUseCase(
    repository: MealSourceRepository,
    private val context: Context,
) {
    private val repository: MealSource = repository

    suspend operator fun invoke(meal: Meal): String {
        if (meal.customName?.isNotBlank() == true) return meal.customName!!

        // A null position falls back to the bare type label.
        val mealTypePosition = repository.getMealTypePosition(
            mealId = meal.recordId,
        )?.toInt() ?: return context.getString(meal.mealTypeEnum.stringResId)

        // The position counts from zero: position 1 prints ordinal 2 before the label, and
        // position 0 prints the label alone.
        return if (mealTypePosition > 0) {
            val mealTypeEnum = meal.mealTypeEnum
            val mealTypeName = context.getString(mealTypeEnum.stringResId).let {
                // In a German locale the label is lowercased so it reads correctly after the
                // ordinal.
                if (isGermanLocale()) it.lowercase(Locale.getDefault()) else it
            }
            "${getOrdinalNumber(context, (mealTypePosition + 1), mealTypeEnum.defaultGender)} $mealTypeName"
        } else {
            context.getString(meal.mealTypeEnum.stringResId)
        }
    }
}
