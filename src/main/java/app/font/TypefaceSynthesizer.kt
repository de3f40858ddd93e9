/*
 * Fakes bold or italic on an Android Typeface when the loaded font does not match the requested
 * weight or style and the synthesis setting allows it. Any value that is not a Typeface passes
 * through unchanged. Below API 28 it uses the fixed Typeface style constants. From API 28 it
 * passes an exact weight and italic flag to VariableFontTypeface.create.
 */
package app.font

import android.graphics.Typeface
import android.os.Build

internal object TypefaceSynthesizer {
    fun synthesizeTypeface(
        synthesis: FontSynthesis,
        typeface: Any?,
        font: FontDescriptor,
        weight: FontWeight,
        style: FontStyle
    ): Any? {
        if (typeface !is Typeface) {
            return typeface
        }

        // Bold is faked only when crossing up to semi-bold. For example, a 400 font with 700
        // requested under Weight or All gives true. A 400 font with 500 requested, or a 600 font
        // with 800 requested, gives false.
        val nextWeight = (
                (synthesis == FontSynthesis.Weight ||
                        synthesis == FontSynthesis.All) &&
                        font.weight != weight && (
                        weight >= FontWeight.SEMI_BOLD &&
                                font.weight.weight < FontWeight.SEMI_BOLD.weight)
                )

        // True whenever the styles differ, even when the requested style is Normal and the font is
        // italic.
        val italic = (synthesis == FontSynthesis.Style ||
                synthesis == FontSynthesis.All) &&
                style != font.style

        if (!italic && !nextWeight) {
            return typeface
        }

        return if (Build.VERSION.SDK_INT < 28) {
            // Only a move toward italic counts here. An italic font with Normal requested has
            // italic true but italicRequested false, so it falls to Typeface.NORMAL.
            val italicRequested = italic && style == FontStyle.Italic
            Typeface.create(
                typeface, when {
                    italicRequested && nextWeight -> Typeface.BOLD_ITALIC
                    nextWeight -> Typeface.BOLD
                    italicRequested -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
            )
        } else {
            // This shadows the parameter. With a 300 normal font, 700 italic requested and All,
            // the call gets weight 700 and italic true.
            val weight = if (nextWeight) weight.weight else font.weight.weight
            val italicStyle = if (italic) {
                style == FontStyle.Italic
            } else {
                font.style == FontStyle.Italic
            }
            VariableFontTypeface.create(typeface, weight, italicStyle)
        }
    }
}
