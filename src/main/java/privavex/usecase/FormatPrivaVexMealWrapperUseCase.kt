/*
 * Picks the display name for a diary meal entry. A non-blank custom name stored for the meal wins.
 * Otherwise the name is the meal type's localized label, and an entry that is not the first of its
 * type in the given list gets an ordinal in front. The lookup and the naming run on the provider's
 * primary dispatcher.
 */
package privavex.usecase

import android.content.Context
import app.android.LocaleFormatter
import app.di2.ServiceProviderImpl
import food.diary.MealEntry
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import meal.manager.MealSourceRepository
import java.util.Locale

class FormatPrivaVexMealWrapperUseCase(
    private val serviceProvider: ServiceProviderImpl,
    private val mealStore: MealSourceRepository,
    private val context: Context
) {
    suspend fun getCustomName(
        item: MealEntry,
    ): String? {
        // An entry without an id returns null, so the caller falls back to the type label.
        val id = when (item) {
            is MealEntry.Meal -> item.id
            is MealEntry.PrivaVex -> item.mealId
        } ?: return null
        // awaitSingleOrNull yields null when the source completes empty, so a missing meal also
        // means no custom name.
        return mealStore.observeValidMeals(id).awaitSingleOrNull()?.customName

    }

    /**
     * Runs on the serviceProvider primary (default) dispatcher, including the meal lookup.
     */
    suspend operator fun invoke(
        item: MealEntry,
        mealWrappers: List<MealEntry>,
    ): String? = withContext(serviceProvider.primary) {
        val customName: String? = getCustomName(item)
        if (customName == null || customName.isBlank()) {
            // Meals of the same type after the first one get an ordinal prefix
            val itemsOfType = mealWrappers.filter { it.mealType == item.mealType }
            // indexOf compares by equality and gives -1 when the item is absent, and that case is
            // named like the first entry.
            val indexOfItem = itemsOfType.indexOf(item)
            // For the third entry of one type, index 2 becomes ordinal 3, which is placed before
            // the label.
            if (indexOfItem > 0) {
                var string = context.getString(item.mealType.stringResId)
                if (LocaleFormatter.isGermanLocale()) {
                    // For a German locale the label is lowercased, since it follows the ordinal.
                    string = string.lowercase(Locale.getDefault())
                }
                LocaleFormatter.getOrdinalNumber(
                    context,
                    indexOfItem + 1,
                    item.mealType.defaultGender
                ) +
                        " " +
                        string
            } else {
                context.getString(item.mealType.stringResId)
            }
        } else {
            customName
        }
    }
}
