package app.multichoice

import androidx.compose.ui.graphics.Color

/**
 * Fill and border each have a normal and a selected colour. Disabled has a fill only.
 */
data class MultipleChoiceColors (
    val containerColor: Color,
    val selectedContainerColor: Color,
    val borderColor: Color,
    val selectedBorderColor: Color,
    val disabledContainerColor: Color
)
