/*
 * Groups the colors for enabled and disabled navigation icons and the title.
 */
package app.actionmenu

import androidx.compose.ui.graphics.Color

data class SlideNavColors(
  val enabledNavigationIconColor: Color,
  val disableNavigationIconColor: Color,
  val titleColor: Color
)
