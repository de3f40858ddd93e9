/*
 * Lazy-list item showing the search results title as centered, full-width body text in the primary
 * text color. The singleton is wrapped once as MealComposables.titleLambda, and its scope and
 * change arguments are ignored.
 */
package app.nutrition.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

internal object MealTitleLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        Text(
            stringResource(R.string.component_search_results_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.localColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.localTypography.current.regular.body,
        )
    }
}
