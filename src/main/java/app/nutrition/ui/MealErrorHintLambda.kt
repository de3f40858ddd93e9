/*
 * Lazy-list item showing a section title asking the user to try again later.
 * MealErrorComposables.errorHintLambda wraps it once.
 */
package app.nutrition.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

internal object MealErrorHintLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        SectionTitle(
            text = stringResource(R.string.please_try_again_later)
        )
    }
}
