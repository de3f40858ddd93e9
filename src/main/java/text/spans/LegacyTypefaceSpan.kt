package text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** An object that changes the typeface at a specified text range. */
class LegacyTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    /**
     * Applies the typeface both when drawing and when measuring.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    /**
     * Measuring with the same typeface keeps line widths consistent with the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
