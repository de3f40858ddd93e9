/*
 * Shared lazy-item lambda that draws the list's header section.
 */
package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object FormSectionCache {

    val sectionLambda: @Composable LazyItemScope.() -> Unit = {
        FormSectionItem()
    }
}
