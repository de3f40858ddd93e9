/*
 * Lazy-list item showing centered, full-width body text that asks the user to pick a result below
 * to add the component to their meal. The singleton is wrapped once as
 * MealComposables.subtitleLambda. Its scope and change arguments are not read.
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

internal object MealSubtitleLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // fillMaxWidth lets TextAlign.Center center the text across the whole row, not just within
        // its own width.
        Text(
            stringResource(R.string.select_a_result_below_to_add_this_component_to_your_meal),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.localColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.localTypography.current.regular.body,
        )
    }
}
