/*
 * Derived values: the bar height is 48 + 16 = 64, and the icon offset is 16 − 4 = 12.
 */
package app.actionmenu

object SlideNavSpacing {
  const val BarHeight = (SlideNavSizes.ItemHeight + 16)
  const val InsetPadding = 4f
  const val IconOffset = (16f - InsetPadding)
}
