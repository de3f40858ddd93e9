/*
 * Builds the article that goes before a food name from a string resource, eliding it for French
 * names that begin with a vowel or "hu".
 */
package food.format

import android.content.Context
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

class ArticleFormatter(val context: Context) {

    fun articleFor(foodName: String): String {
        val bareDe = context.resources.getString(co.torravel.mivemex.R.string.food_ingredient_description_article_content)
        val startsWithAOrE = Pattern.compile("^([aeiou]|hu)", Pattern.CASE_INSENSITIVE)
        val locale = Locale.getDefault().language
        // Accents are decomposed and then stripped, so "Épinard" becomes "Epinard" and still
        // matches the vowel pattern.
        val unaccentedFoodName = Normalizer
            .normalize(foodName, Normalizer.Form.NFD)
            .replace(Regex("[^\\p{ASCII}]"), "")
        return when {
            locale == "fr"
                && startsWithAOrE.matcher(unaccentedFoodName).find() -> bareDe.replace("e", "'")
            else -> "$bareDe "
        }
    }
}
