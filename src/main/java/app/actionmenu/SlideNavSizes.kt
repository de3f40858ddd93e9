/*
 * Sets item height and icon size as plain floats, read as dp.
 */
package app.actionmenu

object SlideNavSizes {
  const val ItemHeight = 48f
  const val IconSize = 32f
}
