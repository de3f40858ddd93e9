/*
 * Lazy-list item showing a section title saying the component failed to load.
 * MealErrorComposables.errorMessageLambda wraps it once.
 */
package app.nutrition.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

internal object MealErrorMessageLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        SectionTitle(
            text = stringResource(R.string.failed_to_load_component)
        )
    }
}
