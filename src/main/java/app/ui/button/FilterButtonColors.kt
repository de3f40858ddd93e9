package app.ui.button

import androidx.compose.ui.graphics.Color

/**
 * Holds container and content colors for the selected and unselected states.
 */
data class FilterButtonColors(
    val unselectedContainerColor: Color,
    val selectedContainerColor: Color,
    val unselectedContentColor: Color,
    val selectedContentColor: Color
)
