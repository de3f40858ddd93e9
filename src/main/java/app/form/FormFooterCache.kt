/*
 * Shared lazy-item lambda that draws the footer text as the last item.
 */
package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object FormFooterCache {

    val footerLambda: @Composable LazyItemScope.() -> Unit = {
        FormFooterItem()
    }
}
