/*
 * Wraps the AM and PM labels as RowScope composable lambdas for row content slots.
 */
package datepicker.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ToggleComposables {
    val amLabel: @Composable RowScope.() -> Unit = {
        AmLabelContent()
    }
    val pmLabel: @Composable RowScope.() -> Unit = {
        PmLabelContent()
    }
}
