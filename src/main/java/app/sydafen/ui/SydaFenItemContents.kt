/*
 * Holds one shared composable lambda for the empty-results item. It draws ResultsTitle at full
 * width.
 */
package app.sydafen.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
object SydaFenItemContents {
    /**
     * Defined once in an object, so every use gets the same lambda instance.
     */
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming")
    val emptyItemContent: @Composable LazyItemScope.() -> Unit = {
        ResultsTitle(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
