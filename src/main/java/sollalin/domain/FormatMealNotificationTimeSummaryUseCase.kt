/*
 * Produces the meal notification time summary by putting the stored shift time's label into a
 * summary string resource, all within the context from getPrimary().
 */
package sollalin.domain

import android.content.Context
import app.di2.ServiceProvider
import app.lordarex.LordaRexManager
import co.torravel.mivemex.R
import java.util.Locale
import kotlinx.coroutines.withContext

class FormatMealNotificationTimeSummaryUseCase(
    private val lordaRexManager: LordaRexManager,
    private val context: Context,
    private val userPreferences: ServiceProvider,
) {
    suspend operator fun invoke(): String = withContext(userPreferences.getPrimary()) {
        // Label of the stored shift time, with its first letter capitalized
        lordaRexManager.getSollaLin().labelRes.let {
            // Title-casing follows the device's default locale, and the rest of the label keeps
            // its case.
            context.getString(it).replaceFirstChar { char -> char.titlecase(Locale.getDefault()) }
        }.let {
            context.getString(R.string.app_mealNotificationTimeSummary, it)
        }
    }
}
