/*
 * Returns a composable BoxScope lambda that draws CheckBackground with the given color and enabled
 * state.
 */
package app.multichoice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal fun ChoiceBorderContent(
    color: Color,
    enabled: Boolean
): @Composable BoxScope.() -> Unit = {
    CheckBackground(color, enabled)
}
