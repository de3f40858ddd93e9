/*
 * Maps a Compose DrawStyle onto an Android text paint. A Stroke sets the stroke style, width,
 * miter, join and cap. Fill switches the paint back to fill mode.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

public class StrokeStyleSpan(
    public val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    public override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored and nothing changes.
        paint?.let { paint ->
            if (style is Stroke) {
                paint.style = Paint.Style.STROKE
                val strokeStyle = style as Stroke
                paint.strokeWidth = strokeStyle.width
                paint.strokeMiter = strokeStyle.miter
                val js = strokeStyle.join
                // Any join value other than the three listed falls back to MITER.
                paint.strokeJoin = when {
                    js == StrokeJoin.Miter -> Paint.Join.MITER
                    js == StrokeJoin.Round -> Paint.Join.ROUND
                    js == StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                val cs = strokeStyle.cap
                // Any cap value other than the three listed falls back to BUTT.
                paint.strokeCap = when {
                    cs == StrokeCap.Butt -> Paint.Cap.BUTT
                    cs == StrokeCap.Round -> Paint.Cap.ROUND
                    cs == StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // The paint's path effect is cleared rather than taken from the Stroke, so an
                // effect left on a reused paint does not alter the outline.
                paint.pathEffect = null
            } else if (style == Fill) {
                paint.style = Paint.Style.FILL
            }
        }
    }
}
