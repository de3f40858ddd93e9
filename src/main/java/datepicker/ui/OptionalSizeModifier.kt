/*
 * Layout modifier that always measures its child with the incoming constraints, then reports
 * either the child's width and height or 0 by 0. Instances compare and hash by hasContent alone.
 */
package datepicker.ui

import C0.b1_2
import C0.e1_2
import layoutcallbacks.PlacementLambdas
import placeables.PlaceableLambdas

// true: 按内容尺寸布局并放置内容，false: 尺寸为0且不放置
class OptionalSizeModifier(@JvmField val hasContent: Boolean) : e1_2(b1_2.a.n), z0.x_2 {
    override fun equals(other: Any?): Boolean {
        val that = other as? OptionalSizeModifier ?: return false
        return hasContent == that.hasContent
    }

    override fun hashCode(): Int = hasContent.hashCode()

    override fun z0.I_2.o(measurable: z0.F_2, constraints: Long): z0.H_2 {
        val placeable = measurable.M(constraints)
        val alignmentLines = Xh.x_2.m
        if (!hasContent) {
            return c1(0, 0, alignmentLines, PlacementLambdas(2))
        }
        return c1(placeable.m, placeable.n, alignmentLines, PlaceableLambdas(placeable, 3))
    }
}
