/*
 * Draws a filled circular bullet in a paragraph's leading margin and reserves its width plus a
 * gap; the layout asks getLeadingMargin for the indent and calls drawLeadingMargin for each line.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt

class BulletLeadingMargin(
    private val radius: Int,
    private val gapWidth: Int,
    @ColorInt private val color: Int,
) : LeadingMarginSpan {

    // Circle path reused when drawing on a hardware-accelerated canvas
    private var path: Path? = null

    override fun getLeadingMargin(first: Boolean): Int {
        // Reserves the diameter plus the gap, e.g. radius 4 and gapWidth 8 reserve 16 px.
        return 2 * radius + gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Only the span's first line gets a bullet; wrapped lines just keep the indent.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val oldColor = paint.color
            paint.style = Paint.Style.FILL
            if (color != Color.TRANSPARENT) paint.color = color
            val yPosition = if (layout != null) {
                // The centre sits 2 * radius above the baseline: baseline 40 and radius 4 give 32,
                // so the circle ends 4 px above the baseline.
                layout.getLineBaseline(layout.getLineForOffset(start)) - 2f * radius
            } else {
                (top + bottom) / 2f
            }
            // dir is negative for right-to-left text, so the circle spans from x to x + 2 * radius
            // * dir and its outer edge lands on x in either direction.
            val xPosition = x + MARGIN_LEFT * radius * dir
            if (canvas.isHardwareAccelerated) {
                if (path == null) {
                    path = Path().also {
                        it.addCircle(0.0f, 0.0f, radius.toFloat(), Path.Direction.CW)
                    }
                }
                // The cached path is centred at the origin, so the canvas is translated to the
                // bullet position and restored around the draw.
                canvas.save()
                canvas.translate(xPosition.toFloat(), yPosition)
                canvas.drawPath(path!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition.toFloat(), yPosition, radius.toFloat(), paint)
            }
            paint.style = style
            paint.color = oldColor
        }
    }

    companion object {
        private const val MARGIN_LEFT = 1
    }
}
