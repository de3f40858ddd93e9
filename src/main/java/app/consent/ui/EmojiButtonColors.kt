/*
 * Holds the six colors of an emoji button: an icon, border and background color for both the
 * default and the selected state. Only the four border and background colors go to
 * ButtonColorsBase and are returned by its overridden accessors. The two icon colors still count
 * in equality, hashing and the text form. Two instances with the same six colors are therefore
 * equal.
 */
package app.consent.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal class EmojiButtonColors(
  private val iconDefaultColor: Color,
  private val iconSelectedColor: Color,
  private val borderDefaultColor: Color,
  private val borderSelectedColor: Color,
  private val backgroundDefaultColour: Color,
  private val backgroundSelectedColor: Color,
) : ButtonColorsBase(borderDefaultColor, borderSelectedColor, backgroundDefaultColour, backgroundSelectedColor) {

  override fun borderSelectedColor(): Color = borderSelectedColor

  override fun borderDefaultColor(): Color = borderDefaultColor

  override fun backgroundDefaultColour(): Color = backgroundDefaultColour

  override fun backgroundSelectedColor(): Color = backgroundSelectedColor

  /**
   * Compares the colors one by one and returns false at the first that differs. The identity check
   * answers without touching any field when both sides are the same object.
   */
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is EmojiButtonColors -> false
      iconDefaultColor != other.iconDefaultColor -> false
      iconSelectedColor != other.iconSelectedColor -> false
      borderDefaultColor != other.borderDefaultColor -> false
      borderSelectedColor != other.borderSelectedColor -> false
      backgroundDefaultColour != other.backgroundDefaultColour -> false
      backgroundSelectedColor != other.backgroundSelectedColor -> false

      else -> true
    }
  }

  /**
   * Folds the six color hashes with multiplier 31, in the same order that equals checks them, so
   * equal instances always hash alike; Int overflow simply wraps around.
   */
  override fun hashCode(): Int {
    var result = iconDefaultColor.hashCode()
    result = 31 * result + iconSelectedColor.hashCode()
    result = 31 * result + borderDefaultColor.hashCode()
    result = 31 * result + borderSelectedColor.hashCode()
    result = 31 * result + backgroundDefaultColour.hashCode()
    result = 31 * result + backgroundSelectedColor.hashCode()

    return result
  }

  /**
   * Lists all six colors by name, the icon colors included, which helps when comparing instances
   * in logs.
   */
  override fun toString(): String {
    return "EmojiButtonColors(iconDefaultColor=$iconDefaultColor, iconSelectedColor=$iconSelectedColor, borderDefaultColor=$borderDefaultColor, borderSelectedColor=$borderSelectedColor, backgroundDefaultColour=$backgroundDefaultColour, backgroundSelectedColor=$backgroundSelectedColor)"
  }
}
