/*
 * Fixed dp sizes for a stepper row: column height, icon size, spacing.
 */
package app.actionmenu

import androidx.compose.ui.unit.dp

object StepperDimens {
    val ColumnHeight = 56.dp
    val IconSize = 24.dp
    val Spacing = 4.dp
}
