package app.ui.textfield

import androidx.compose.ui.unit.dp

/**
 * Shared text field sizes, stored as raw floats without units.
 */
object TextFieldDimensions {

    const val paddingStart = 20f
    const val iconSize = 70f
    const val labelHeight = 52f
    const val borderWidth = 2f

    // The filled field's heights: a one-line field grows from the label height, a multi-line one
    // keeps a fixed height and scrolls.
    val minHeight = labelHeight.dp
    val multiLineHeight = (labelHeight * 2).dp
}
