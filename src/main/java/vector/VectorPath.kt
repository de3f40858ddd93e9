/*
 * Describes one vector path: its name, path commands, fill type, fill and stroke brushes with
 * their alphas, stroke geometry, and trim values. Equality and hashing are by value over all
 * fourteen constructor properties, so two separately built paths with the same data compare equal.
 */
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

class VectorPath(
    val name: String,
    val pathData: List<PathNode>,
    val fillType: Int,
    val fillBrush: Brush?,
    val fillAlpha: Float,
    val strokeBrush: Brush?,
    val strokeAlpha: Float,
    val strokeWidth: Float,
    val strokeCap: StrokeCap,
    val strokeJoin: StrokeJoin,
    val strokeMiter: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float,
) : VectorNode() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means other VectorNode types never equal a VectorPath.
        if (other == null || this::class != other::class) return false

        other as VectorPath

        if (name != other.name) return false
        if (fillBrush != other.fillBrush) return false
        // Floats are compared with != on non-null Float values, so the comparison is by number
        // rather than by boxed identity.
        if (fillAlpha != other.fillAlpha) return false
        if (strokeBrush != other.strokeBrush) return false
        if (strokeAlpha != other.strokeAlpha) return false
        if (strokeWidth != other.strokeWidth) return false
        if (strokeCap != other.strokeCap) return false
        if (strokeJoin != other.strokeJoin) return false
        if (strokeMiter != other.strokeMiter) return false
        if (trimPathStart != other.trimPathStart) return false
        if (trimPathEnd != other.trimPathEnd) return false
        if (trimPathOffset != other.trimPathOffset) return false
        if (fillType != other.fillType) return false
        // Path data is compared last. List equality checks every PathNode in order, so this is the
        // longest comparison.
        if (pathData != other.pathData) return false

        return true
    }

    /**
     * Combines the same fourteen properties that equals compares, so equal paths give equal
     * hashes. Each step multiplies by 31 and adds the next hash, with Int overflow wrapping. A
     * null brush adds 0, and fillType is added as its own int value.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pathData.hashCode()
        result = 31 * result + (fillBrush?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.hashCode()
        result = 31 * result + (strokeBrush?.hashCode() ?: 0)
        result = 31 * result + strokeAlpha.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + strokeCap.hashCode()
        result = 31 * result + strokeJoin.hashCode()
        result = 31 * result + strokeMiter.hashCode()
        result = 31 * result + trimPathStart.hashCode()
        result = 31 * result + trimPathEnd.hashCode()
        result = 31 * result + trimPathOffset.hashCode()
        result = 31 * result + fillType
        return result
    }
}
