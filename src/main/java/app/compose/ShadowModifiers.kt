/*
 * Offers two shadow modifiers. One paints a blurred, centred shadow behind any shape by drawing
 * the shape's outline with a transparent paint that carries a shadow layer. The other applies the
 * standard elevation shadow only on API 29 and later, and returns the modifier unchanged on older
 * versions.
 */
package app.compose

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.withShadow(elevated: Boolean, shape: Shape): Modifier {
    // Elevated shadows are darker but tighter: 15% black with an 8dp blur, against 5% black with a
    // 12dp blur.
    val shadowColor = Color.Black.copy(alpha = if (elevated) 0.15f else 0.05f)
    val blurRadius = if (elevated) 8.dp else 12.dp
    return inspectable(NoInspectorInfo) {
        drawBehind {
            // Draws the shape's outline with a blurred shadow layer behind the content
            val outline = shape.createOutline(size, layoutDirection, this)
            drawIntoCanvas { canvas ->
                val paint = Paint()
                paint.asFrameworkPaint().apply {
                    // The fill is transparent so only the shadow layer shows, and the zero offsets
                    // keep it centred on the shape.
                    color = android.graphics.Color.TRANSPARENT
                    setShadowLayer(blurRadius.toPx(), 0f, 0f, shadowColor.toArgb())
                }
                canvas.drawOutline(outline, paint)
            }
        }
    }
}

// Elevation shadows are only applied from API 29 on
fun Modifier.shadowExcludeBeforeApi29(
    elevation: Dp,
    shape: Shape = RectangleShape,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color
): Modifier {
    // Any positive elevation also clips the content to the shape, while zero elevation draws
    // without a clip.
    val clip = elevation > 0.dp
    return if (Build.VERSION.SDK_INT >= 29) shadow(elevation, shape, clip, ambientColor, spotColor) else this
}
