/*
 * Builds an Android drag shadow whose image is drawn by a Compose draw lambda on the platform
 * canvas, sized from a pixel Size and touched at its center.
 */
package dragdrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ComposeDragShadowBuilder(
    val density: Density,
    val size: Size,
    val drawContent: (DrawScope) -> Unit
) : View.DragShadowBuilder() {

    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = CanvasDrawScope()
        val layoutDirection = LayoutDirection.Ltr
        val androidCanvas = androidx.compose.ui.graphics.Canvas(canvas)

        // Draws with these parameters between save and restore, then puts the previous parameters back
        drawScope.draw(density, layoutDirection, androidCanvas, size) {
            drawContent(this)
        }
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val width = with(density) { size.width.toDp() }
        val height = with(density) { size.height.toDp() }

        // The size goes from pixels to dp and back through roundToPx, so fractional pixel sizes
        // end up rounded to whole pixels.
        outShadowSize.set(with(density) { width.roundToPx() }, with(density) { height.roundToPx() })
        // Integer halves put the touch point at the shadow's center; a 101 by 50 shadow is touched
        // at 50, 25.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }
}
