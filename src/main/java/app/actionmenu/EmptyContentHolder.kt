/*
 * Holds one shared empty row-scoped composable for callers needing no content.
 */
package app.actionmenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object EmptyContentHolder {
    val emptyContent: @Composable RowScope.() -> Unit = {}
}
