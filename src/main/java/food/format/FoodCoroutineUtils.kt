/*
 * Returns a food's translated name with its first character title-cased in the default locale, or
 * unchanged when an early character is already uppercase.
 */
package food.format

import app.food.Food
import java.util.Locale

class FoodCoroutineUtils() {

    companion object {
        fun capitalizeFoodName(food: Food): String {
            var name = food.translatedName
            // Names shorter than three characters check only the second character, so indexing
            // stays in range: "pH" stays as it is, "ab" becomes "Ab", and an empty name passes
            // through.
            name = if (name.length < 3) when {
                name.length == 2 && name[1].isUpperCase() -> name
                name.isNotEmpty() -> name.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                else -> name
            } else when {
                name[1].isUpperCase() -> name
                name[2].isUpperCase() -> name
                name.isNotEmpty() -> name.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                else -> name
            }
            return name
        }
    }
}
