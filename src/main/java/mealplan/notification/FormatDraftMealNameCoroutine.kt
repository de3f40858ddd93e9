/*
 * Names a draft meal for a reminder: a non-blank custom name is returned as is, else the meal
 * type's string, with an ordinal in front when the store gives an index above zero.
 */
package mealplan.notification

import app.android.LocaleFormatter
import meal2.Meal
import java.util.Locale

class FormatDraftMealNameCoroutine(
    private val draft: Meal,
    private val useCase: FormatDraftMealNameUseCase,
) {
    suspend operator fun invoke(): String {
        if (draft.customName.isNullOrBlank()) {
            useCase.mealPlanStore.getIndexIgnoringMealsMissingEntry(draft.id)?.let {
                if (it > 0) {
                    val baseMealName = useCase.context.getString(draft.mealType.stringResId).let {
                        if (LocaleFormatter.isGermanLocale()) it.lowercase(Locale.getDefault()) else it
                    }
                    // The index is zero-based, so index 1 yields ordinal number 2.
                    val number = it + 1
                    return LocaleFormatter.getOrdinalNumber(
                        useCase.context,
                        number,
                        draft.mealType.defaultGender
                    ) + " $baseMealName"
                } else {
                    return useCase.context.getString(draft.mealType.stringResId)
                }
            } ?: return useCase.context.getString(draft.mealType.stringResId)
        } else {
            return draft.customName!!
        }
    }
}
