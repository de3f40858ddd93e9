/*
 * Turns an ImageVector into a cached VectorPainter for Compose. rememberVectorPainter builds a key
 * from the vector and the current density, and rebuilds the painter only when that key changes.
 * appendNodes copies the vector's node tree into a VectorBuilder. The painter then gets its pixel
 * size, viewport size, tint filter, mirroring flag and name. appendNodes walks the tree
 * depth-first, turning each VectorGroup into a nested VectorBuilder and each VectorPath into a
 * PathComponent.
 */
package vector

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.platform.LocalDensity

@Composable
fun rememberVectorPainter(vector: ImageVector): VectorPainter {
    val density = LocalDensity.current
    // The cache key packs the vector's generation id and the current density into one long
    val key = (vector.genId.toFloat().toRawBits().toLong() shl 32) or
        (density.density.toRawBits().toLong() and 0xFFFFFFFFL)
    // Rebuilds the tree and filters only when the key changes. Otherwise the same painter instance
    // is returned on recomposition.
    return remember(key) {
        val vectorBuilder = VectorBuilder()
        appendNodes(vectorBuilder, vector.root)
        // The painter size is the vector's dp size converted to pixels at the current density.
        val vectorSize =
            density.run {
                Size(width = vector.defaultWidth.toPx(), height = vector.defaultHeight.toPx())
            }
        // A NaN viewport dimension falls back to the pixel size. For example, defaultWidth 24.dp
        // at density 2 with a NaN viewportWidth gives a viewport width of 48.
        val width =
            if (vector.viewportWidth.isNaN()) {
                vectorSize.width
            } else {
                vector.viewportWidth
            }
        val height =
            if (vector.viewportHeight.isNaN()) {
                vectorSize.height
            } else {
                vector.viewportHeight
            }
        val viewportSize = Size(width = width, height = height)
        // A tint filter is made only when the tint color is specified. Otherwise the intrinsic
        // filter is null.
        val colorFilter =
            if (vector.tintColor != Color.Unspecified) {
                val nativeFilter: ColorFilter =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        BlendModeColorFilterHelper.BlendModeColorFilter(vector.tintColor, vector.tintBlendMode)
                    } else {
                        PorterDuffColorFilter(vector.tintColor.toArgb(), vector.tintBlendMode.toPorterDuffMode())
                    }
                BlendModeColorFilter(vector.tintColor, vector.tintBlendMode, nativeFilter)
            } else {
                null
            }
        VectorPainter(vectorBuilder).apply {
            size = vectorSize
            autoMirror = vector.autoMirror
            component.intrinsicColorFilter = colorFilter
            component.viewportSize = viewportSize
            component.name = vector.name
        }
    }
}

fun appendNodes(
    vectorBuilder: VectorBuilder,
    vectorGroup: VectorGroup
) {
    // Each child is inserted at its index within its own group, so the builder keeps the source
    // order. The when handles only VectorGroup and VectorPath nodes.
    vectorGroup.nodes.forEachIndexed { i, node ->
        when (node) {
            is VectorGroup -> {
                val groupBuilder = VectorBuilder()
                groupBuilder.name = node.name
                groupBuilder.rotation = node.rotation
                groupBuilder.scaleX = node.scaleX
                groupBuilder.scaleY = node.scaleY
                groupBuilder.translationX = node.translationX
                groupBuilder.translationY = node.translationY
                groupBuilder.pivotX = node.pivotX
                groupBuilder.pivotY = node.pivotY
                groupBuilder.clipPathData = node.clipPathData
                // A group's children are all built before the group is inserted into its parent,
                // so nesting is filled depth-first.
                appendNodes(groupBuilder, node)
                vectorBuilder.insertAt(i, groupBuilder)
            }
            is VectorPath -> {
                val pathComponent = PathComponent()
                pathComponent.pathData = node.pathData
                pathComponent.pathFillType = node.fillType
                pathComponent.name = node.name
                pathComponent.fill = node.fillBrush
                pathComponent.fillAlpha = node.fillAlpha
                pathComponent.stroke = node.strokeBrush
                pathComponent.strokeAlpha = node.strokeAlpha
                pathComponent.strokeLineWidth = node.strokeWidth
                pathComponent.strokeLineCap = node.strokeCap
                pathComponent.strokeLineJoin = node.strokeJoin
                pathComponent.strokeLineMiter = node.strokeMiter
                pathComponent.trimPathStart = node.trimPathStart
                pathComponent.trimPathEnd = node.trimPathEnd
                pathComponent.trimPathOffset = node.trimPathOffset
                vectorBuilder.insertAt(i, pathComponent)
            }
        }
    }
}
