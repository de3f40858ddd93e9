/*
 * Holds the colors of a number button: one color for the number, and a border and background color
 * for both the default and the selected state. The four border and background colors are passed to
 * ButtonColorsBase and returned by its overridden accessors. numberColor has no accessor here but
 * still counts in equality, hashing and the text form. Two instances with the same five colors are
 * therefore equal.
 */
package app.consent.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal class NumberButtonColors(
  private val numberColor: Color,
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
   * Returns false at the first of the five colors that differs. The identity check skips the field
   * comparisons entirely when both sides are the same object.
   */
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is NumberButtonColors -> false
      numberColor != other.numberColor -> false
      borderDefaultColor != other.borderDefaultColor -> false
      borderSelectedColor != other.borderSelectedColor -> false
      backgroundDefaultColour != other.backgroundDefaultColour -> false
      backgroundSelectedColor != other.backgroundSelectedColor -> false

      else -> true
    }
  }

  /**
   * Combines the five color hashes with multiplier 31, in the same order as equals, so equal
   * instances always hash alike.
   */
  override fun hashCode(): Int {
    var result = numberColor.hashCode()
    result = 31 * result + borderDefaultColor.hashCode()
    result = 31 * result + borderSelectedColor.hashCode()
    result = 31 * result + backgroundDefaultColour.hashCode()
    result = 31 * result + backgroundSelectedColor.hashCode()

    return result
  }

  override fun toString(): String {
    return "NumberButtonColors(numberColor=$numberColor, borderDefaultColor=$borderDefaultColor, borderSelectedColor=$borderSelectedColor, backgroundDefaultColour=$backgroundDefaultColour, backgroundSelectedColor=$backgroundSelectedColor)"
  }
}
